/*
 * Shows the question types passed in by the launching Intent as a serialized List of
 * QuestionTypeModel under the extra key data; the adapter and QuestionTypeItemClickListener are
 * attached only when that list is non-null and non-empty, so with no data the list view has no
 * adapter and shows nothing.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.newadd.adapter.QuestionTypeAdapter;
import com.ixrenix.trade.newadd.model.QuestionTypeModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypeActivity extends BaseActivity{


    // Context
    private Context context;

    // ListView控件
    private ListView listView;

    // 问题类型列表项目
    List<QuestionTypeModel> typeList;

    // 问题类型列表项的样式
    private QuestionTypeAdapter adapter;

    // 被选中的项目，默认 0
    private int selectedIndex = 0;
    // 需要使用的类类型
    Intent intent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件
        setContentView(R.layout.activity_question_type);

        context = this;

        initViews();
    }

    // 初始化标题和列表
    private void initViews() {
        String title = getResources().getString(
                R.string.need_help);
        setTitle(title);
        listView = (ListView) findViewById(R.id.question_type_list);
        typeList = new ArrayList<QuestionTypeModel>();
        if (getIntent() != null) {
            // getSerializableExtra returns null when the extra is missing, which replaces the
            // empty list above; the null check below covers that.
            typeList = (List<QuestionTypeModel>) getIntent().getSerializableExtra("data");
        }
        if(typeList!=null&&typeList.size()!=0){

            adapter = new QuestionTypeAdapter(context, typeList);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new QuestionTypeItemClickListener(this));

        }
    }






}
