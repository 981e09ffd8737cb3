/*
 * Login response listing roles under data.roles; each role gives an id, a name and a department
 * name, and every level is Serializable.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class MultiRoleLoginBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<RolesBean> roles;

        public static class RolesBean implements Serializable {
            public String id;
            public String name;
            public String deptName;
        }
    }
}
