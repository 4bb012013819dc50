package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.Resources;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.12.2's AdvancementManager: loads every assets/<namespace>/advancements/*.json on the classpath. */
public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public AdvancementManager() {
        for (String namespace : Resources.namespaces()) {
            // Subfolders are not searched, so ids with a path such as story/root never load,
            // unlike vanilla.
            for (Path file : Resources.list("assets/" + namespace + "/advancements", ".json")) {
                String name = file.getFileName().toString();
                ResourceLocation id = new ResourceLocation(namespace, name.substring(0, name.length() - ".json".length()));
                advancements.put(id, new Advancement(criteria(file)));
            }
        }
    }

    public Advancement func_192778_a(ResourceLocation id) {
        return advancements.get(id);
    }

    private static Set<String> criteria(Path file) {
        Set<String> names = new LinkedHashSet<>();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonElement criteria = JsonParser.parseReader(reader).getAsJsonObject().get("criteria");
            // Missing criteria give an empty set here, and vanilla rejects that file.
            if (criteria != null && criteria.isJsonObject()) {
                names.addAll(((JsonObject) criteria).keySet());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return names;
    }
}
