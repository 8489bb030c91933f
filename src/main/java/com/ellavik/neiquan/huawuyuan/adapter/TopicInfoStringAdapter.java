/*
 * Shows TopicInfo.Menu entries as rows from item_topicstring, each title wrapped in # marks.
 * Tapping the title opens DesActivity for that entry with its dataId, title and type, while
 * tapping elsewhere on the row sends the position to the adapter's OnItemClickListener. The list
 * starts empty and refresh replaces it. Two helpers are separate from binding: getZz scans text
 * for codes made of two capital letters and three digits, and postHead posts a name as JSON
 * through VolleyUtil and, when the response code is "0", opens DesActivity for the returned entry.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicInfoStringAdapter extends RecyclerView.Adapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starting with an empty list lets getItemCount return 0 before any refresh.
     */
    private List<TopicInfo.Menu> itemInfos =new ArrayList<>();
    private Context context;
    /**
     * Holds the request body built by the most recent postHead call, and is replaced on each call.
     */
    public JSONObject myJsonObject;

    public TopicInfoStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topicstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder tempHolder = (ViewHolder) holder;
            // For example, a title Fees is shown as #Fees#.
            tempHolder.tvTitle.setText("#" +itemInfos.get(position).title+"#");
            tempHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up again at click time instead of being captured at bind
                    // time, so it comes from whatever list refresh set last.
                    DesActivity.startIntent(context,false,itemInfos.get(position).dataId,itemInfos.get(position).title,itemInfos.get(position).type);
                }
            });



        } else {
            Log.d("tag","item==null");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }




    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TopicInfo.Menu> itemInfos) {
        // The caller's list is kept by reference; passing null makes getItemCount throw.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer)
        TextView tvTitle;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
    //收集形如AB123的编号并替换为链接，返回最后匹配到的编号
    public String getZz(String s) {
        // Using a set means each distinct code is replaced only once, and String.replace already
        // covers all of its occurrences.
        Set<String> dz = new HashSet<String>();
        // Matches two uppercase ASCII letters followed by three digits anywhere in the text; for
        // example, "call XY123 or ZW456" yields XY123 and then ZW456.
        String zz = "[A-Z]{2}[0-9]{3}";
        Pattern p = Pattern.compile(zz);
        Matcher matcher = p.matcher(s);
        String c=null;
        while (matcher.find()) {
            c = matcher.group(0);
            // Every match is exactly five characters long, so substring(0, 5) returns it
            // unchanged.
            c = c.substring(0, 5);
            dz.add(c);
        }
        Iterator<String> tel = dz.iterator();
        while (tel.hasNext()) {
            String code = tel.next();
            // Each distinct code is wrapped in a red-styled anchor whose link ends with that code.
            s = s.replace(code,"<a href='http://server.example:16243/telephone-operator@@@"+code+"' style='color:red'>"+code+"</a>");
        }
        // Returns the last match in scan order, ZW456 in the example above, or null when nothing
        // matches.
        return c;
    }
    public void postHead(String s) {
        Map<String, String> tempMap = new HashMap<>();
        // Concatenating with "" turns a null s into the text "null" instead of dropping the key.
        tempMap.put("name", "" + s);
        String tempdata = new Gson().toJson(tempMap);
        try {
            // If parsing fails, myJsonObject keeps its earlier value, or null on the first call,
            // and that value is what gets posted.
            myJsonObject = new JSONObject(tempdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is passed, so nothing here reacts to a failed request.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                Gson gson = new Gson();
                // The body is parsed as a TopicInfo; the new activity is opened only when its code
                // string equals "0".
                TopicInfo resultBean = gson.fromJson(response.toString(), TopicInfo.class);
                if (resultBean.code.equals("0")) {
                    DesActivity.startIntent(context,false,resultBean.response.dataId,resultBean.response.title,resultBean.response.type);
                }
            }
        });

    }
}
