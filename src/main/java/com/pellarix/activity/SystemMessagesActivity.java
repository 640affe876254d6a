/*
 * Loads the user's system messages into a pull-to-refresh list and opens each message when it is
 * tapped. onCreate wires up the list, its empty view and the adapter over the shared list field,
 * then fetches once. Pulling down calls the same findMessageList again. Each reply first ends any
 * running refresh. On success it refills the list in place and notifies the adapter; on failure it
 * toasts the server message and keeps the old rows.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.BaseActivity;
import com.pellarix.MyBaseAdapter;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindMessageListBean;
import com.pellarix.http.bean.FindMessageListDataBean;
import com.pellarix.http.postbean.FindMessageListPostBean;
import com.pellarix.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息: the user's messages. A message about an order opens that order; any other opens its
 * text in AllTextActivity.
 */
public class SystemMessagesActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView listView;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<FindMessageListDataBean> list = new ArrayList<FindMessageListDataBean>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        setTitle("系统消息");
        listView = (PullToRefreshListView) findViewById(R.id.system_messages_list);
        // Only pulling from the top is enabled, so onPullUpToRefresh is never triggered, and each
        // pull reloads the whole list with no paging.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        // The list shows this view while the adapter has no rows, as before the first reply or
        // after a successful reply with no data.
        listView.setEmptyView(findViewById(R.id.view_empty));
        adapter = new MessageAdapter(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findMessageList();
    }

    private void findMessageList() {
        HttpService.findMessageListApp(this, new ShowData<FindMessageListBean>() {
            @Override
            public void showData(FindMessageListBean t) {
                // The spinner is stopped before the success check, so it also ends when the server
                // reports a failure; on the first load from onCreate nothing is refreshing.
                if (listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
                if (t.isSuccess()) {
                    list.clear();
                    // A successful reply with null data leaves the list empty instead of failing.
                    if (t.getData() != null) {
                        list.addAll(t.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastTools.show(SystemMessagesActivity.this, t.getMsg());
                }
            }
        }, new FindMessageListPostBean(UserData.getToken(this)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the pull-to-refresh header row.
        FindMessageListDataBean message = list.get(position - 1);
        Intent intent;
        // A null or empty order id sends the message to AllTextActivity by its message id;
        // otherwise the order details open, marked as entered from the system messages.
        if (!TextUtils.isEmpty(message.getOrderid())) {
            intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.ENTER_MOUTH, "systemmessage");
            intent.putExtra("orderid", message.getOrderid());
        } else {
            intent = new Intent(this, AllTextActivity.class);
            intent.putExtra("for AllTextActivity Key", 9);
            intent.putExtra("messageId", message.getMessageid());
        }
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        findMessageList();
    }

    /**
     * Left empty because the mode set in onCreate never allows a pull from the end.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    private class MessageAdapter extends MyBaseAdapter<FindMessageListDataBean> {

        MessageAdapter(List<FindMessageListDataBean> list) {
            super(SystemMessagesActivity.this, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_system_message, parent, false);
            }
            // Adapter positions start at 0 and carry none of the header offset that onItemClick
            // subtracts.
            FindMessageListDataBean message = list.get(position);
            ((TextView) convertView.findViewById(R.id.item_message_title)).setText(message.getTitle());
            ((TextView) convertView.findViewById(R.id.item_message_time)).setText(message.getCreatetime());
            return convertView;
        }
    }
}
