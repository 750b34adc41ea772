/*
 * Nests a slider list for the home page. Each SliderBean carries an id, an image and an AttrBean
 * with an original image, tilu id, topic id and link. All access is through getters and no setters
 * are declared, so a list or field that is never filled stays null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.util.List;

/**
 * 首页轮播图 (content.htm?contentOperationType=getHomePic).
 */
public class Banner {

    private List<SliderBean> slider;

    public List<SliderBean> getSlider() {
        return slider;
    }

    public static class SliderBean {

        /**
         * id is an int and reads 0 when not set; every other field here is a string or object and
         * reads null.
         */
        private int id;
        private String img;
        private AttrBean attr;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public AttrBean getAttr() {
            return attr;
        }

        public static class AttrBean {

            private String originalImg;
            private String tiluId;
            private String topicId;
            private String link;

            public String getOriginalImg() {
                return originalImg;
            }

            public String getTiluId() {
                return tiluId;
            }

            public String getTopicId() {
                return topicId;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
