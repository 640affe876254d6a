/*
 * Binds a list of UserShop items to rows showing name, price, a count with add and subtract
 * buttons, and a selection CheckBox. getView inflates or reuses a row, fills it from the item, and
 * wires listeners that write back into the shared list or into boolList and then call
 * notifyDataSetChanged, so visible rows are rebound from that state. boolList keeps one checked
 * flag per position.
 */
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.data.UserShop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ByShopAdapter extends BaseAdapter {
	private List<UserShop> list;
	Context context;
	/**
	 * One flag per position, filled with false by initDate and read by getView to restore a reused
	 * CheckBox.
	 */
	private List<Boolean> boolList = new ArrayList<Boolean>();

	private HashMap<Integer, Boolean> isSelected;

	private Holder holder;

	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}



	private Map<Integer, Boolean> isCheckedMap;
	private Button button;

	/**
	 * The caller's list itself is kept, so add and subtract change the caller's UserShop objects;
	 * initDate must run after it is assigned because it sizes boolList from list.size().
	 */
	public ByShopAdapter(Context context, List<UserShop> list,Button button) {
		this.context = context;
		this.list = list;
		this.button=button;
		
		isCheckedMap = new HashMap<Integer, Boolean>();
		
		isSelected = new HashMap<Integer, Boolean>();
		
		initDate();
	}

	private void initDate() {
		for (int i = 0; i < list.size(); i++) {
			boolList.add(false);

		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list.get(position).hashCode();
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) {
		// A null view means a fresh row: inflate it and cache its children in a Holder set as the
		// tag; otherwise reuse the cached Holder.
		if (view==null) {
			holder=new Holder();
			view=LayoutInflater.from(context).inflate(R.layout.adapter_shopping, null);
			holder.nameText=(TextView)view.findViewById(R.id.select_text);
			holder.priceText=(TextView)view.findViewById(R.id.text_price);
			holder.countEdit=(EditText)view.findViewById(R.id.number_text);
			holder.subtractButton=(ImageButton)view.findViewById(R.id.subtract_button);
			holder.addButton=(ImageButton)view.findViewById(R.id.add_button);
			holder.select_button=(CheckBox)view.findViewById(R.id.select_button);
			view.setTag(holder);
		}else {
			holder=(Holder)view.getTag();
		}
		holder.nameText.setText(list.get(i).getName().toString());
		holder.priceText.setText(list.get(i).getMonkey().toString());
		holder.countEdit.setText(list.get(i).getCount().toString());
		
		
		
		 // 设置CheckBox的状态
		
		// a recycled row still carries the listener of its previous position
		holder.select_button.setOnCheckedChangeListener(null);
		// With the listener cleared, restoring the flag cannot fire the previous position's
		// handler.
		holder.select_button.setChecked(boolList.get(i));
		holder.select_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// i is the position captured when this row was bound, so the flag lands on
					// that row's own entry.
					boolList.set(i, true);
				}else {
					boolList.set(i, false);
					
				}
				ByShopAdapter.this.notifyDataSetChanged();
				
			}
		});
	

	// 数量增加
		holder.addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is kept as a String, so it is parsed, incremented and written back;
				// "3" becomes "4", and non-numeric text makes Integer.valueOf throw.
				int num = Integer.valueOf(list.get(i).getCount().toString());
				num++;
				list.get(i).setCount(num + "");
				ByShopAdapter.this.notifyDataSetChanged();
			}
		});
	//减少
		holder.subtractButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int num = Integer.valueOf(list.get(i).getCount().toString());
				// Zero is the floor: "2" becomes "1", while "0" stays "0" but is still written
				// back and the list refreshed.
				if (num!=0) {
					num--;
				}
				list.get(i).setCount(num + "");
				ByShopAdapter.this.notifyDataSetChanged();
			}
		});
	
		return view;
	}

	/**
	 * Caches a row's child views so reused rows skip findViewById.
	 */
	public class Holder {
		private TextView nameText;
		private TextView priceText;
		private EditText countEdit;
		private ImageButton subtractButton;
		private ImageButton addButton;
		private CheckBox select_button;

	}
	
	
	/**
	 * 第一步创造接口
	 */
	public interface getDataListener {
		public void getdata();
	}

	/**
	 * 第二部通过适配器设置接口
	 */
	public void setGetdataListener(getDataListener getdataListener) {
		this.getdataListener = getdataListener;
	}

	/**
	 * 第三部创建接口的对象
	 */
	public getDataListener getdataListener;
}
