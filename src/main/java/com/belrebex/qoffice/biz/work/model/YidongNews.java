/*
 * Gson model for a nested JSON document. A root node holds a list of named entries and a property
 * list; each entry holds nodes, and each node holds its own property list of name and value pairs.
 */
package com.belrebex.qoffice.biz.work.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YidongNews {

    private NodeBeanX node;

    public NodeBeanX getNode() {
        return node;
    }

    public void setNode(NodeBeanX node) {
        this.node = node;
    }

    /**
     * Declared static, as are the classes nested in it, so Gson can construct each one without an
     * enclosing instance.
     */
    public static class NodeBeanX {
        private List<ListBean> list;
        private List<PropertyBean> property;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<PropertyBean> getProperty() {
            return property;
        }

        public void setProperty(List<PropertyBean> property) {
            this.property = property;
        }

        public static class ListBean {

            private String name;
            private List<NodeBean> node;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<NodeBean> getNode() {
                return node;
            }

            public void setNode(List<NodeBean> node) {
                this.node = node;
            }

            public static class NodeBean {
                private List<PropertyBeanX> property;

                public List<PropertyBeanX> getProperty() {
                    return property;
                }

                public void setProperty(List<PropertyBeanX> property) {
                    this.property = property;
                }

                public static class PropertyBeanX {

                    private String name;
                    /**
                     * The JSON key is "#value", which cannot be a Java identifier, so the
                     * annotation maps it onto this field.
                     */
                    @SerializedName("#value")
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }

        public static class PropertyBean {

            private String name;
            /**
             * Also read from the JSON key "#value". PropertyBeanX has the same shape but is a
             * separate type used at the node level.
             */
            @SerializedName("#value")
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
