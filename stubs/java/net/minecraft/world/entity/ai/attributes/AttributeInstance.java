// Stand-in for the host's (Minecraft's) class of this name: one entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.getDefaultValue();
    }

    public void m_22100_(double value) {
        baseValue = value;
    }

    public double getBaseValue() {
        return baseValue;
    }
}
