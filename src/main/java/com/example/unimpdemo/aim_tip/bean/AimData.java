/*
 * An immutable pair of strings compared by value. equals and hashCode both use name and
 * description, and either may be null, so equal entries collapse in sets and map keys.
 */
package com.example.unimpdemo.aim_tip.bean;

import java.util.Objects;

//对话框中显示的一条权限说明：权限显示名和目的
public class AimData {
    private final String name;
    private final String description;

    public AimData(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AimData)) {
            return false;
        }
        AimData other = (AimData) o;
        return Objects.equals(name, other.name) && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description);
    }
}
