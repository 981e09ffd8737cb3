/*
 * Test orders read through getters: a result block with errorCode and a test_orders list, each
 * order giving an int id and state, a name, a price kept as text and its creation time.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class TestOrderBean {

    private ResultBean result;
    private List<TestOrdersBean> test_orders;

    public ResultBean getResult() {
        return result;
    }

    public List<TestOrdersBean> getTest_orders() {
        return test_orders;
    }

    public static class ResultBean {
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }

    /** state 1 unpaid, 2 paid, 3 cancelled; add_time is epoch milliseconds. */
    public static class TestOrdersBean {
        private int id;
        private int state;
        private String name;
        /**
         * Kept as a String, so it needs parsing before any arithmetic.
         */
        private String price;
        /**
         * A long is needed because millisecond epoch values exceed the int range.
         */
        private long add_time;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public long getAdd_time() {
            return add_time;
        }
    }
}
