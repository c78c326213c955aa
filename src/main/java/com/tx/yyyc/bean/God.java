/*
 * Plain data holder for one god row plus an exist flag that callers set; being Serializable lets
 * it travel whole in an Intent extra or Bundle.
 */
package com.tx.yyyc.bean;

import java.io.Serializable;

/**
 * 神明：来自 zoushi.db 的 god 表；exist 表示已经供奉（有祈福记录）
 */
public class God implements Serializable {
    /**
     * Fixed version id, so a serialized God still reads back after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String image_name;
    private String qf_type;
    private String introduce;
    /**
     * false by default, so a god counts as not enshrined until setExist(true) is called.
     */
    private boolean exist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getQf_type() {
        return qf_type;
    }

    public void setQf_type(String qf_type) {
        this.qf_type = qf_type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
