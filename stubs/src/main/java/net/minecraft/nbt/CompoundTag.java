// Stand-in for Minecraft's CompoundTag: a plain map of an entity's saved data.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {

    /** Reads a number, 0 when absent. */
    public double m_128459_(String key) {
        return get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    /** Reads a flag, false when absent. */
    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    /** Writes a flag. */
    public void m_128379_(String key, boolean value) {
        put(key, value);
    }
}
