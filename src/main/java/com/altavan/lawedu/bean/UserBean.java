/*
 * Serializable holder for a user response: a code and message, plus a DataBean with a department
 * name, an InfoBean of profile details and a UsersBean of account fields. Every nested class
 * implements Serializable and holds only strings, ints, booleans or other nested beans, so the
 * whole graph can be serialized. With no serialVersionUID declared, any field change alters the
 * computed value and breaks reading older serialized copies.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public DataBean data;
    public String message;
    public int code;

    /**
     * info and users are null until assigned, so callers reading data.users.name must check each
     * level.
     */
    public static class DataBean implements Serializable{

        public String deptName;
        public InfoBean info;
        public UsersBean users;

        public static class InfoBean implements Serializable {

            /**
             * The int fields in this class default to 0 when never assigned, which is the same as
             * an explicit 0.
             */
            public String bz;
            public String createTime;
            public String educationMajor;
            public String highestEducation;
            public String id;
            public boolean isDeleted;
            public int isLaw;
            public int isLegalQualification;
            public String lawDomain;
            public String lawNumber;
            public String lawRoom;
            public String lawSpecies;
            public int lawState;
            public int lawType;
            public String national;
            public int organizationNature;
            public String politicalLandscape;
            public String updateTime;
            public String userID;
            public int version;
        }

        public static class UsersBean implements Serializable {

            /**
             * Kept as a string rather than a boolean, so callers compare text values.
             */
            public String activatedState; // 账户是否激活
            public String areaID; // 地区ID
            public String arrayAccountID;
            public String card;
            public String cardFile;
            public String createTime;
            public String deptID;
            public String deptUnit;
            public String id;
            /**
             * This is the only boolean in UsersBean, and it defaults to false.
             */
            public boolean isDeleted;
            public String level; // 对用户等级
            public String name;
            public String nickName;
            public String originalAccount; // 原始账户
            public String password;
            public String phone;
            public String pictUrl; // 用户头像
            public String position; // 职务
            public String qqID;
            public String qqInfo;
            public String qqName;
            public String roleID; // 角色ID
            /**
             * sex and state are ints that default to 0, while type and level are strings. Each
             * needs to be compared by its own type.
             */
            public int sex;
            public int state;
            public String stationID; // 岗位ID
            public String type; // 用户类型
            public String updateTime;
            public int version;
            public String wxID;
            public String wxInfo;
            public String wxName;
        }
    }
}
