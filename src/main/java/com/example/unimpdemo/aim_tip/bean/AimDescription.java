/*
 * Holds one parsed permission-purpose entry: a display name and a purpose text shared by one or
 * more Android permission names. It builds a new AimData only when asked about one of those listed
 * names.
 */
package com.example.unimpdemo.aim_tip.bean;

import java.util.List;

//最初的权限目的说明json反序列化所得的bean类，只有一条描述，对应一至多条
//权限名
public class AimDescription {
    //权限显示名
    private String showPermissionName;

    //权限描述
    private String permissionAimDescription;

    //被这条描述关联的安卓原生的权限名，和上面两个属性一起构造成 AimData返回给dialog，在用户面前显示
    private List<String> androidPermissionNames;

    //根据安卓权限名去查找说明
    public AimData getAimData(String androidPermissionName) {
        if (androidPermissionNames.contains(androidPermissionName)) {
            return new AimData(showPermissionName, permissionAimDescription);
        } else {
            return null;
        }
    }

}
