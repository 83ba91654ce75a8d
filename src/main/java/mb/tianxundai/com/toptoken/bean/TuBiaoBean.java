/*
 * Holds one DataBean with two lists of chart points. Each ShuliangBean pairs a date string with a
 * float value, while each ZichanBean carries only a float value.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class TuBiaoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The two lists are separate; nothing here requires them to be the same length.
         */
        private List<ShuliangBean> shuliang;
        private List<ZichanBean> zichan;

        public List<ShuliangBean> getShuliang() {
            return shuliang;
        }

        public List<ZichanBean> getZichan() {
            return zichan;
        }

        public static class ShuliangBean {

            private String date;
            /**
             * A float, so it keeps about seven significant digits.
             */
            private float value;

            public String getDate() {
                return date;
            }

            public float getValue() {
                return value;
            }
        }

        public static class ZichanBean {

            private float value;

            public float getValue() {
                return value;
            }
        }
    }
}
