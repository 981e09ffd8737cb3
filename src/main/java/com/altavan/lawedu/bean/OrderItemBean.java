/*
 * Purchased-class orders read through getters: a result block with errorCode and a buy_classes
 * list, each entry carrying a code, a name, a price held as a string, two timestamps, and int
 * state, pay type and order type.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class OrderItemBean {

    private ResultBean result;
    private List<BuyClassesBean> buy_classes;

    public ResultBean getResult() {
        return result;
    }

    public List<BuyClassesBean> getBuy_classes() {
        return buy_classes;
    }

    public static class ResultBean {
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }

    /** order_time and buy_time are epoch milliseconds; order_state 1 unpaid, 2 paid, 3 cancelled. */
    public static class BuyClassesBean {
        private String order_code;
        private String order_name;
        /**
         * The price arrives as text, so any arithmetic on it needs parsing first.
         */
        private String order_price;
        /**
         * A long is needed because millisecond epoch values exceed the int range; buy_time below
         * is stored the same way.
         */
        private long order_time;
        private long buy_time;
        private int order_state;
        private int order_paytype;
        private int order_type;

        public String getOrder_code() {
            return order_code;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getOrder_price() {
            return order_price;
        }

        public long getOrder_time() {
            return order_time;
        }

        public long getBuy_time() {
            return buy_time;
        }

        public int getOrder_state() {
            return order_state;
        }

        public int getOrder_paytype() {
            return order_paytype;
        }

        public int getOrder_type() {
            return order_type;
        }
    }
}
