package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** Stand-in for Minecraft 1.12.2's AttributeModifier: operation 0 adds, 1 adds a share of the sum, 2 multiplies. */
public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final int operation;

    /**
     * Vanilla rejects an empty name or an operation outside 0 to 2; nothing is checked here.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() { return id; }

    public int func_111169_c() { return operation; }

    public double func_111164_d() { return amount; }

    @Override public boolean equals(Object o) { return o instanceof AttributeModifier && ((AttributeModifier) o).id.equals(id); }

    @Override public int hashCode() { return id.hashCode(); }
}
