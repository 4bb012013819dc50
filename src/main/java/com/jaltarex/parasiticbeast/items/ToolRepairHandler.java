package com.jaltarex.parasiticbeast.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Repairs the listed tools once per real-time minute while they sit in a player's inventory. The
 * time of the last repair is kept on the stack itself under "RepairTime".
 */
@Mod.EventBusSubscriber(modid = "parasiticbeast")
public class ToolRepairHandler {
    
    private static final String NBT_REPAIR_TIME = "RepairTime";
    private static final long REPAIR_INTERVAL_MS = 60000; // 1 minute in milliseconds
    
    // Repair amounts (durability restored per minute)
    private static final int COMPONENT_REPAIR = 500;
    private static final int PAXEL_REPAIR = 750;
    private static final int PHAXEL_REPAIR = 1000;
    private static final int TENTACLE_REPAIR = 1000;
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire at both START and END; acting only on END keeps this to one pass per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;
        
        EntityPlayer player = event.player;
        // Wall-clock time, so the repair pace ignores tick rate and lag. It is read once, so every
        // stack in this pass gets the same stamp.
        long currentTime = System.currentTimeMillis();
        
        // Check all tools in player's inventory
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack.func_190926_b()) continue;
            
            // Determine if this item should be repaired and how much
            int repairAmount = getRepairAmount(stack.func_77973_b());
            if (repairAmount <= 0) continue;
            
            // Check if item is damaged
            if (!stack.func_77951_h()) {
                // Clear any existing repair time if not damaged
                if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(NBT_REPAIR_TIME)) {
                    // Removing the stamp once the tool is undamaged makes the next damage start a
                    // full new minute.
                    stack.func_77978_p().func_82580_o(NBT_REPAIR_TIME);
                }
                continue;
            }
            
            // Get or create NBT data
            if (!stack.func_77942_o()) {
                stack.func_77982_d(new NBTTagCompound());
            }
            NBTTagCompound nbt = stack.func_77978_p();
            
            // Initialize repair time if not set
            if (!nbt.func_74764_b(NBT_REPAIR_TIME)) {
                // A newly damaged tool is only stamped here, so its first repair comes at least
                // 60000 ms later.
                nbt.func_74772_a(NBT_REPAIR_TIME, currentTime);
                continue;
            }
            
            // Check if it's time to repair
            long lastRepairTime = nbt.func_74763_f(NBT_REPAIR_TIME);
            // Only one repair is applied however much time has passed, e.g. after an hour offline,
            // and then the stamp is reset. If the clock is set back, the difference goes negative
            // and repair waits until it catches up.
            if (currentTime - lastRepairTime >= REPAIR_INTERVAL_MS) {
                // Calculate new durability
                int currentDamage = stack.func_77952_i();
                // Clamped at zero: damage 300 with a repair of 500 gives 0, not -200.
                int newDamage = Math.max(0, currentDamage - repairAmount);
                
                // Apply repair
                stack.func_77964_b(newDamage);
                
                // Update repair time
                nbt.func_74772_a(NBT_REPAIR_TIME, currentTime);
            }
        }
    }
    
    /**
     * The first matching check wins, so the checks run from the highest rate down.
     */
    private static int getRepairAmount(Item item) {
        // Phaxels get highest repair rate
        if (item instanceof ItemPhaxel) {
            return PHAXEL_REPAIR;
        }
        // Paxels get medium repair rate
        if (item instanceof ItemPaxel) {
            return PAXEL_REPAIR;
        }
        // Individual phaxel components get base repair rate
        if (item instanceof ItemPhaxelPickaxe || item instanceof ItemPhaxelShovel || 
            item instanceof ItemPhaxelAxe || item instanceof ItemPhaxelHoe) {
            return COMPONENT_REPAIR;
        }
        // Morphed tentacles get fast repair
        if (item instanceof ItemMorphedSeekingTentacle || item instanceof ItemMorphedSlashingTentacle || item instanceof ItemMorphedStabbingTentacle || item instanceof ItemMorphedTearingTentacle) {
            return TENTACLE_REPAIR; // Same rate as phaxels
        }
        
        // No repair for other items
        return 0;
    }
}
