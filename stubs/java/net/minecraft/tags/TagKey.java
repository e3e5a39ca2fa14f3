// Stand-in for the host's (Minecraft's) class of this name: a named tag; the stand-in keeps its members with it.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceLocation location;
    private final Set<T> members = new HashSet<>();

    public TagKey(ResourceLocation location) {
        this.location = location;
    }

    @SafeVarargs
    public final void add(T... values) {
        members.addAll(Set.of(values));
    }

    public boolean contains(T value) {
        return members.contains(value);
    }

    public ResourceLocation location() {
        return location;
    }
}
