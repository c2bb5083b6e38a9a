/*
 * Shows a two-level category list in a grid and reports the chosen leaf back over EventBus.
 * newInstance stores the groups, a type string and a parent id in the arguments. initData reads
 * them back and lays out the RecyclerView, and initListeners flattens the groups into header and
 * leaf items for MealAdapter. A click on a leaf looks up its group's name, posts one of three
 * event types chosen by the type string, and finishes the host activity. initListeners reads
 * children without a null check, so it depends on initData having run first.
 */
package com.elvono.navigator.fragment.meal;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvono.navigator.R;
import com.elvono.navigator.adapter.MealAdapter;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.bean.MealBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.LabeledKey;
import unnamed.MealItem;
import unnamed.NameTimePair;
import unnamed.NoteRecord;
import unnamed.RecyclerLayoutHelper;
import unnamed.CacheUtils;

public class MealFragment extends BaseFragment {
    private static final String ARG_LIST_KEY = "param1";
    private static final String ARG_TITLE_KEY = "param2";
    private static final String ARG_PARENT_ID_KEY = "param3";
    /**
     * Groups taken from the arguments. Each carries its own leaf list, and the list is scanned
     * again on every click to name the clicked leaf's group.
     */
    private ArrayList<MealBean.DataBean.CategorysBean.ChildrenBeanX> children;
    private String type = "";
    private long parentId = 0L;
    /**
     * Group name found by the most recent click. It keeps its previous value, initially empty,
     * when no group matches.
     */
    private String parentName = "";
    @BindView(R.id.rec_course)
    RecyclerView rec_course;
    private MealAdapter adapter;
    private List<MealItem> items = new ArrayList<>();

    public static MealFragment newInstance(ArrayList<MealBean.DataBean.CategorysBean.ChildrenBeanX> children, String type, long parentId) {
        MealFragment fragment = new MealFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST_KEY, children);
        args.putString(ARG_TITLE_KEY, type);
        args.putLong(ARG_PARENT_ID_KEY, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayoutView() {
        // Inflated with no parent, so layout params declared on the layout's root are not applied
        // against a container.
        return LayoutInflater.from(context).inflate(R.layout.fragment_course, null);

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Arguments are kept, so an instance the framework recreates reads the same values.
        if (getArguments() != null) {
            children = getArguments().getParcelableArrayList(ARG_LIST_KEY);
            type = getArguments().getString(ARG_TITLE_KEY);
            parentId = getArguments().getLong(ARG_PARENT_ID_KEY);
        }

        RecyclerLayoutHelper.setupGrid(context, rec_course, 2, false);
    }

    @Override
    public void initListeners() {

        // Flattens the groups in order, each as a header item followed by its leaves. For example,
        // two groups with 3 and 2 leaves give 7 items with headers at positions 0 and 4, so
        // adapter click positions index straight into items.
        for (int i = 0; i < children.size(); i++) {
            items.add(new MealItem(true, children.get(i)));
            for (MealBean.DataBean.CategorysBean.ChildrenBeanX.ChildrenBean bean : children.get(i).getChildren()) {
                items.add(new MealItem(bean));
            }
        }

        adapter = new MealAdapter(items);
        rec_course.setAdapter(adapter);
        adapter.setKeyword(type);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MealBean.DataBean.CategorysBean.ChildrenBeanX.ChildrenBean s = items.get(position).child;
                // Items without a child, such as headers, ignore the click.
                if (s != null) {
                    // The first group whose cid equals the leaf's parentId supplies the name in
                    // brackets, giving labels of the form leaf name followed by group name in
                    // parentheses.
                    for (MealBean.DataBean.CategorysBean.ChildrenBeanX x : children) {
                        if (s.getParentId() == x.getCid()) {
                            parentName = x.getCname();
                            break;
                        }
                    }
                    // When CacheUtils.isEmpty reports the type empty, a NoteRecord is posted with
                    // parentId, cid, the bracketed label and the code. Any type other than the
                    // three handled cases posts nothing but still closes the activity.
                    if (CacheUtils.isEmpty(type)) {
                        EventBus.getDefault().post(new NoteRecord(parentId, s.getCid(), s.getCname() + "(" + parentName + ")", s.getCcode()));
                    }else if (type.equals("反馈")) {
                        EventBus.getDefault().post(new NameTimePair(s.getCname() + "(" + parentName + ")", s.getCid()));
                    }else if (type.equals("设置")) {
                        EventBus.getDefault().post(new LabeledKey(s.getCid(),s.getCname() + "(" + parentName + ")"));
                    }
                    getActivity().finish();
                }

            }
        });
    }
}
