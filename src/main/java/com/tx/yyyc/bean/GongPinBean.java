/*
 * Plain mutable holder for one offering item: a display name, an image name and an integer sort
 * key, each exposed through a getter and setter with no validation.
 */
package com.tx.yyyc.bean;

public class GongPinBean {
    private String name;
    private String image_name;
    private int sorted;

    public void setSorted(int sorted) {
        this.sorted = sorted;
    }

    public int getSorted() {
        return sorted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getImage_name() {
        return image_name;
    }
}
