/*
 * Immutable holder of seven role strings, all set once by the constructor. No accessors are
 * declared, and an OrderBean keeps a reference to one.
 */
package com.vivo.pay.bean;

/**
 * 角色信息
 */
public class RoleInfoBean {
    private final String balance;
    private final String vip;
    private final String level;
    private final String party;
    private final String roleId;
    private final String roleName;
    private final String serverName;

    public RoleInfoBean(String balance, String vip, String level, String party,
                        String roleId, String roleName, String serverName) {
        this.balance = balance;
        this.vip = vip;
        this.level = level;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }
}
