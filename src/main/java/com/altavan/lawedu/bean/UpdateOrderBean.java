/*
 * Holder for an order update response: a code and message, plus a DataBean that pairs an OrderBean
 * with a UserPackageBean. These are plain public fields with no serialization or validation.
 */
package com.altavan.lawedu.bean;

public class UpdateOrderBean {

    public DataBean data;
    public String message;
    public int code;

    public static class DataBean {

        /**
         * Both order and userPackage are null until assigned, and each can be absent independently
         * of the other.
         */
        public OrderBean order;
        public UserPackageBean userPackage;

        public static class OrderBean {

            public String bz;
            public String code;
            public String createTime;
            public String id;
            public boolean isDeleted;
            public String name;
            public String payResult;
            public String payTime;
            public String payType;
            public String payUrl;
            /**
             * A double is binary floating point, so a value like 0.1 is not stored exactly. Sums
             * of prices can show small rounding differences.
             */
            public double price;
            public String resourcesID;
            public int state;
            public int type;
            public String updateTime;
            public String userID;
            public int version;
        }

        /**
         * Its state, submitState, result and type ints default to 0 when never assigned, which is
         * the same as an explicit 0.
         */
        public static class UserPackageBean {

            public String certificate;
            public String createTime;
            public String id;
            public boolean isDeleted;
            public int isPayTestLibrary;
            public String packageID;
            public int result;
            public int state;
            public int submitState;
            public int type;
            public String updateTime;
            public String userID;
            public int version;
        }
    }
}
