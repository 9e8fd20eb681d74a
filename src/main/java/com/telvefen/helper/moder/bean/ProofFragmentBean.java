/*
 * Recursive evidence node: a group carries child nodes in list, while an item carries a file
 * address with picDes. It implements IPickerViewData and shows name in a picker, and the
 * one-argument constructor builds a name-only node with every other field null and isSee 0.
 */
package com.telvefen.helper.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Evidence group (with child groups in list) or evidence item (file in address).
 */
public class ProofFragmentBean implements Serializable, IPickerViewData {

    private String id;
    private String pid;
    private String name;
    private String content;
    private String caseId;
    /**
     * Has no initializer and stays null unless filled, so a recursive walk must check it before
     * descending.
     */
    private List<ProofFragmentBean> list;
    private String tag;
    private String address;
    private String picDes;
    /**
     * isSee is an int here while ResultBean.isSee is a String, so copying between them needs a
     * conversion.
     */
    private int isSee;

    public ProofFragmentBean() {
    }

    public ProofFragmentBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCaseId() {
        return caseId;
    }

    public List<ProofFragmentBean> getList() {
        return list;
    }

    public String getTag() {
        return tag;
    }

    public String getAddress() {
        return address;
    }

    public String getPicDes() {
        return picDes;
    }

    public int getIsSee() {
        return isSee;
    }

    public void setIsSee(int isSee) {
        this.isSee = isSee;
    }
}
