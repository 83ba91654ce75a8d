/*
 * A sorted string map of request parameters. Parameters can be added in a chain and then turned
 * into a query string or an OkHttp form body, in both cases in ascending key order.
 */
package mb.tianxundai.com.toptoken.uitl;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * As a TreeMap, it keeps keys in natural order and replaces the value when a key is added again. A
 * null key throws.
 */
public class Parameter extends TreeMap<String,String> {


    public Parameter add(String key,String value){
        this.put(key,value);
        return this;
    }
    /**
     * 转成get请求参数
     * @return a=1&b=1&c=3
     */
    public String toParameterString(){
        String param = "";
        if(!this.entrySet().isEmpty()){
            for (Map.Entry entry:this.entrySet()) {
                // Keys and values are joined exactly as they are, with no URL encoding.
                // add("b","2").add("a","1") yields "a=1&b=2", and an empty map yields "".
                param += entry.getKey()+"="+entry.getValue()+"&";
            }
            if (param.endsWith("&")) {
                param = param.substring(0, param.length() - 1);
            }
        }
        return param;
    }
    /**
     * post okhttp使用
     */
    public RequestBody toOkHttpParameter(){
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry entry:this.entrySet()) {
            // FormBody.Builder.add encodes each pair itself. The string concatenation turns a null
            // value into the text "null".
            builder.add(""+entry.getKey(),""+entry.getValue());
        }
        return builder.build();
    }
}
