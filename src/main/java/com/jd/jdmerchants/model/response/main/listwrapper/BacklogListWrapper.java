/*
 * Holds backlog categories, backlog items and a list of icon strings from one response.
 * getBacklogEntityList flattens the categories into a single list for display. Each category first
 * contributes a header entry, built from true and its name, and then one entry for every item in
 * its flist.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.main.model.BacklogCateModel;
import com.jd.jdmerchants.model.response.main.model.BacklogEntityModel;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;

import java.util.ArrayList;
import java.util.List;

public class BacklogListWrapper extends BaseModel {
    /**
     * There are no SerializedName annotations, so Gson matches JSON keys to these lower-case field
     * names verbatim.
     */
    private List<BacklogCateModel> backlogcatelist;
    private List<BacklogModel> backloglist;
    private List<String> backlogiconlist;

    public List<BacklogCateModel> getBacklogCateList() {
        return backlogcatelist;
    }

    public void setBacklogCateList(List<BacklogCateModel> backlogcatelist) {
        this.backlogcatelist = backlogcatelist;
    }

    public List<BacklogModel> getBacklogList() {
        return backloglist;
    }

    public void setBacklogList(List<BacklogModel> backloglist) {
        this.backloglist = backloglist;
    }

    public List<String> getBacklogIconList() {
        return backlogiconlist;
    }

    public void setBacklogIconList(List<String> backlogiconlist) {
        this.backlogiconlist = backlogiconlist;
    }

    public List<BacklogEntityModel> getBacklogEntityList() {
        // A fresh list is built on every call, and later edits to it do not touch the categories.
        List<BacklogEntityModel> backEntityList = new ArrayList<>();

        // Throws NullPointerException if backlogcatelist or any category's flist is null. Category
        // A with 2 items followed by B with none gives four entries: header A, item, item, header
        // B.
        for(int i=0;i < backlogcatelist.size();i++) {
            backEntityList.add(new BacklogEntityModel(true,backlogcatelist.get(i).getFname()));
            for (int j=0;j < backlogcatelist.get(i).getFlist().size();j++) {
                backEntityList.add(new BacklogEntityModel(backlogcatelist.get(i).getFlist().get(j)));
            }
        }
        return backEntityList;
    }
}
