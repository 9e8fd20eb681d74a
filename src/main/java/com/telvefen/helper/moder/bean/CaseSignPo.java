/*
 * Serializable holder with a type and url pair and a list of EvaluateBean entries.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaseSignPo implements Serializable {
    private String type;
    private String url;

    /**
     * Starts as an empty list, so the getter returns a non-null list until setSatisfiePo is given
     * null. The setter stores the caller's reference without copying it.
     */
    private List<EvaluateBean> SatisfiePo = new ArrayList<>();

    public CaseSignPo() {
    }

    public CaseSignPo(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public List<EvaluateBean> getSatisfiePo() {
        return SatisfiePo;
    }

    public void setSatisfiePo(List<EvaluateBean> satisfiePo) {
        SatisfiePo = satisfiePo;
    }

}
