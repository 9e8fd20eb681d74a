/*
 * One option type shared by several lists: a dictionary node whose sub holds the next level of a
 * three-level tree, a question item with author and picture fields, or a local option built by one
 * of the constructors. It implements IPickerViewData and shows name in a picker, so objects built
 * with the (sex, posId) or (coopyear) constructors leave name null and give the picker no text.
 */
package com.telvefen.helper.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Dictionary entry (name/value, three-level sub tree), question list item, and local
 * option (label in sex, code in posId; year label in coopyear).
 */
public class ConsulTypeBean implements Serializable, IPickerViewData {

    private String id;
    private String title;
    private String createTime;
    private String headPic;
    private String nickName;
    private List<String> picList;
    private String num;
    private String name;
    private String value;
    private List<Sub> sub;
    private String sex;
    private int posId;
    private String coopyear;
    private boolean check;
    private boolean select;

    public ConsulTypeBean() {
    }

    public ConsulTypeBean(String coopyear) {
        this.coopyear = coopyear;
    }

    /**
     * Builds a name/value pair, the same shape used by the Sub and Sub2 levels below it.
     */
    public ConsulTypeBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Java picks this over the (name, value) constructor when the second argument is an int, so
     * new ConsulTypeBean("x", 1) fills sex and posId, while new ConsulTypeBean("x", "1") fills
     * name and value.
     */
    public ConsulTypeBean(String sex, int posId) {
        this.sex = sex;
        this.posId = posId;
    }

    /**
     * check and select have no getter in this class, so they can be set here but not read back
     * through it.
     */
    public ConsulTypeBean(String name, int posId, boolean check, boolean select) {
        this.name = name;
        this.posId = posId;
        this.check = check;
        this.select = select;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<Sub> getSub() {
        return sub;
    }

    public String getSex() {
        return sex;
    }

    public int getPosId() {
        return posId;
    }

    public String getCoopyear() {
        return coopyear;
    }
}
