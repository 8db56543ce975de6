/*
 * Wraps a map of header names to values in a Serializable holder, and can render it as text.
 * toString writes one "key : value" line per entry, each preceded by a newline. A null map yields
 * an empty string.
 */
package com.jd.jdmerchants.model.response.judgemanage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HeaderContainer implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible changes to the class.
     */
    static final long serialVersionUID = 1242L;

    /**
     * Typed as HashMap, which is Serializable, rather than as the Map interface. The getter
     * returns this same instance, so callers can modify it.
     */
    private final HashMap<String, String> headerMap;

    public HeaderContainer(HashMap<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    @Override
    public String toString() {
        // For a map of {a=1, b=2} the result is "\na : 1\nb : 2", in HashMap iteration order, not
        // insertion order.
        String headerStr = "";
        if(headerMap != null ){
            Set<Map.Entry<String,String>> entrys = headerMap.entrySet();

            StringBuilder sb = new StringBuilder();
            for(Map.Entry<String,String> entry:entrys){
                sb.append("\n").append(entry.getKey()+" : "+entry.getValue());
            }

            headerStr = sb.toString();
        }else{
            headerStr = "";
        }
        return headerStr;
    }
}
