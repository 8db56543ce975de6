/*
 * Exception that carries a server reply (result code, info object and message), so a failed call
 * can be thrown through code that throws IOException.
 */
package com.jd.jdmerchants.config;

import java.io.IOException;

import org.json.JSONObject;

/**
     * {
     * "result": , //[int]
     * "rtninfo":, //[JSONObject]
     * "rtnmsg": //[String 错误信息]
     * }
     */
    public class JDNetworkProtocolModel extends IOException {

        public int result;
        public JSONObject rtninfo;
        public String rtnmsg;

        /**
         * Returns rtnmsg, null unless set.
         */
        public String getErrorMessage() {
            return rtnmsg;
        }

        @Override
        public String toString() {
            return "JDNetworkProtocolModel{" +
                    "result=" + result +
                    ", rtninfo='" + rtninfo + '\'' +
                    ", rtnmsg='" + rtnmsg + '\'' +
                    '}';
        }
    }
