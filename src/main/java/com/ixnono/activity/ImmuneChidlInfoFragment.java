/*
 * Shows a child's basic record parsed from the "childInfo" object of a JSON string. Name, identity
 * and address go into fixed TextViews, and up to five grouped sections are appended to one
 * container. onCreateView restores the string from saved state, looks up the views and calls
 * loadChildInfo. If a ChildrenInfo was produced, it then calls fillBasicInfo, which sets the fixed
 * fields and calls the five add methods in order: mother, father, residence, registration, birth.
 * Each add method inflates a section template, fills a title and one labelled row per non-empty
 * field, then moves the title and content parts into itemLayout. The on-screen order therefore
 * matches the call order. onSaveInstanceState stores the raw string under "result".
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.ChildrenInfo;

import org.json.JSONException;
import org.json.JSONObject;

//-----------------------------------------------
//免疫儿童基本信息
//-----------------------------------------------
public class ImmuneChidlInfoFragment extends Fragment
{	
	/**
	 * Starts empty, so a fragment made with the no-argument constructor and no saved state skips
	 * parsing and keeps the default ChildrenInfo.
	 */
	private String resultData = new String();
	/**
	 * Replaced by loadChildInfo. Gson can set it to null when the key lookup fails, and
	 * onCreateView checks for that before filling any view.
	 */
	private ChildrenInfo myInfo = new ChildrenInfo();
	
	private TextView identifyTextView;
	private TextView birthdateTextView;
	private TextView birthtimeTextView;
	private TextView addressTextView;
	private TextView nameTextView;
	/**
	 * Every add method appends its title part and content part here. It is only assigned in
	 * onCreateView, so fillBasicInfo and the add methods must run after that lookup.
	 */
	private LinearLayout itemLayout=null;
	
	private View rootView;
	
	//-------------------------------------------------
	//构造函数
	//-------------------------------------------------
	public ImmuneChidlInfoFragment()
	{
	}
	
	public ImmuneChidlInfoFragment(String result)
	{
		resultData = result;
	}
	
	//-------------------------------------------------
	//加载基本信息
	//-------------------------------------------------
	public void loadChildInfo()
	{		
		String resultString = new String();		
		
		if(resultData.equals("")==false)
		{			
			try
			{
				// On a missing key, the exception is printed and resultString stays empty. Gson
				// returns null for empty input, so myInfo becomes null and onCreateView skips
				// filling.
				resultString = new JSONObject(resultData).getString("childInfo");
			}
			catch (JSONException e) 
			{	
				e.printStackTrace();
			}
			
			Gson gson = new Gson();	
			
			// A TypeToken over a plain class gives the same Type as ChildrenInfo itself. The
			// result replaces the default object entirely, including any field the JSON omits.
			myInfo = gson.fromJson(resultString,  new TypeToken<ChildrenInfo>(){}.getType());
		}
	}
	
	
	
	//-------------------------------------------------
	//填充基本信息
	//-------------------------------------------------
	public void fillBasicInfo(LayoutInflater inflater)
	{		
		// Requires myInfo to be non-null. Every getter used here and in the add methods must also
		// return a non-null string, because each value is compared with equals("") before use.
		nameTextView.setText(myInfo.getName());
		
		// An empty identity or address hides its TextView rather than leaving a blank line. The
		// address also appears again as a row in the residence section.
		if(myInfo.getIdentity().equals(""))
		{
			identifyTextView.setVisibility(View.GONE);
		}
		else
		{
			identifyTextView.setText(myInfo.getIdentity());
		}
		
		if(myInfo.getAddress().equals(""))
		{
			addressTextView.setVisibility(View.GONE);
		}
		else
		{
			addressTextView.setText(myInfo.getAddress());
		}
		//父母、居住、入册及出生信息
		addMotherInfo(inflater);
		addFatherInfo(inflater);
		addResidenceInfo(inflater);
		addRegistrationInfo(inflater);
		addBirthInfo(inflater);
	}
	
	  
	    public void addMotherInfo(LayoutInflater inflater)
		{
	    	// The whole mother section depends on her name alone. An empty name skips it even when
	    	// her phone or company is set.
	    	if(myInfo.getMname().equals("")==false)
	    	{
	    		// The template holds a title part and a content part. Only those two are reused;
	    		// the outer layout is emptied and discarded after the rows are added.
	    		LinearLayout contenLayout = (LinearLayout)inflater.inflate(R.layout.childinfo_add_layout, null);
	    		LinearLayout titleLayout = (LinearLayout)contenLayout.findViewById(R.id.titleinfo_layout);
	    		LinearLayout contentparentLayout = (LinearLayout)contenLayout.findViewById(R.id.contentparentlayout);
	    		LinearLayout totalCon = (LinearLayout)contenLayout.findViewById(R.id.contentLayout);
	    		
	    		TextView titleRel =  (TextView)titleLayout.findViewById(R.id.titlecontacts);
	    		// Only the two parent sections make the relation label visible. The residence,
	    		// registration and birth sections leave it as the template sets it.
	    		titleRel.setVisibility(View.VISIBLE);
	    		titleRel.setText("关系-母亲");
	    		// The label depends on the child's sex. "男" replaces the plain mother label with
	    		// the mother–son form, "女" with the mother–daughter form, and any other value
	    		// keeps the plain label set just above.
	    		if(myInfo.getSex().equals("男"))
	    		{
	    			titleRel.setText("关系-母子");
	    		}    		
	    		else if(myInfo.getSex().equals("女"))
				{
	    			titleRel.setText("关系-母女");
				}

	    		TextView titleTextView = (TextView)titleLayout.findViewById(R.id.title_tv);
	    		titleTextView.setText(myInfo.getMname());
	    			    		

	    		// When all three contact fields are empty, the content part is hidden but is still
	    		// appended to itemLayout below. Every section therefore always adds exactly two
	    		// children.
	    		if(myInfo.getMphone().equals("")&&myInfo.getMcellphone().equals("")&&myInfo.getMcompany().equals(""))
	    		{
	    			contentparentLayout.setVisibility(View.GONE);
	    		}
	    		else
	    		{    	
	    			// Padding is applied only when at least one row will be added, so a hidden
	    			// content part carries none.
	    			totalCon.setPadding(3, 20, 0,20);
	    			if(myInfo.getMcompany().equals("")==false)
	    			{
	    				// Each row inflates its own content_add_layout, because one inflated row
	    				// can be attached only once. For example, a company and a cellphone with
	    				// no phone give two rows: company first, then cellphone.
	    				LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    				TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);	    				
	    				TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    				tiTextView.setText("单位:");
	    				contextTextView.setText(myInfo.getMcompany());  
	    				totalCon.addView(j);
	    			}
	    			if(myInfo.getMphone().equals("")==false)
	    			{
	    				LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    				TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    				TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    				tiTextView.setText("电话:");
	    				contextTextView.setText(myInfo.getMphone());  
	    				totalCon.addView(j);
	    			}
	    			if(myInfo.getMcellphone().equals("")==false)
	    			{
	    				LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    				TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    				TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    				tiTextView.setText("手机:");
	    				contextTextView.setText(myInfo.getMcellphone()); 
	    				totalCon.addView(j);
	    				
	    			}	    			
	    			
	    		}
	    		
	    		// Detaches titleLayout and contentparentLayout from the template. addView below
	    		// throws IllegalStateException for a view that still has a parent, so this step
	    		// must come first.
	    		contenLayout.removeAllViews();
	    		
	    		itemLayout.addView(titleLayout);
	    		itemLayout.addView(contentparentLayout);
	    		
	    	}
		}
	    
	    public void addFatherInfo(LayoutInflater inflater)
		{
	    	// The father section follows the same steps as the mother section, using the father's
	    	// name, company, phone and cellphone. It is skipped entirely when his name is empty.
	    	if(myInfo.getFname().equals("")==false)
	    	{
	    		LinearLayout contenLayout = (LinearLayout)inflater.inflate(R.layout.childinfo_add_layout, null);
	    		LinearLayout titleLayout = (LinearLayout)contenLayout.findViewById(R.id.titleinfo_layout);
	    		LinearLayout contentparentLayout = (LinearLayout)contenLayout.findViewById(R.id.contentparentlayout);
	    		LinearLayout totalCon = (LinearLayout)contenLayout.findViewById(R.id.contentLayout);
	    		
	    		TextView titleRel =  (TextView)titleLayout.findViewById(R.id.titlecontacts);	    		
	    		titleRel.setVisibility(View.VISIBLE);
	    		titleRel.setText("关系-父亲");
	    		
	    		// Works like the mother labels: "男" gives the father–son form, "女" the
	    		// father–daughter form, and other values keep the plain father label.
	    		if(myInfo.getSex().equals("男"))
	    		{
	    			titleRel.setText("关系-父子");
	    		}
	    		else if(myInfo.getSex().equals("女"))
				{
	    			titleRel.setText("关系-父女");
				} 

	    		TextView titleTextView = (TextView)titleLayout.findViewById(R.id.title_tv);
	    		titleTextView.setText(myInfo.getFname());
	    			    		

	    		// All three contact fields empty hides the content part but still appends it,
	    		// matching the mother section.
	    		if(myInfo.getFphone().equals("")&&myInfo.getFcellphone().equals("")&&myInfo.getFcompany().equals(""))
	    		{
	    			contentparentLayout.setVisibility(View.GONE);    			
	    			Log.e("contentLayout", "gone");
	    		}
	    		else
	    		{
	    			Log.e("contentLayout", "not gone");
	    			Log.e("myInfo.getFname()", myInfo.getFphone());
	    			Log.e("contentLayout", myInfo.getFcellphone());
	    			Log.e("myInfo.getFcompany()", myInfo.getFcompany());
	    			// As in the mother section, the rows follow the order company, phone,
	    			// cellphone, regardless of the order of the emptiness check.
	    			totalCon.setPadding(3, 20, 0,20);
	    			if(myInfo.getFcompany().equals("")==false)
	    			{
	    				LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    				TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    				TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    				tiTextView.setText("单位:");
	    				contextTextView.setText(myInfo.getFcompany());  
	    				totalCon.addView(j);
	    			}
	    			if(myInfo.getFphone().equals("")==false)
	    			{
	    				LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    				TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    				TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    				tiTextView.setText("电话:");
	    				contextTextView.setText(myInfo.getFphone());  
	    				totalCon.addView(j);
	    			}
	    			if(myInfo.getFcellphone().equals("")==false)
	    			{
	    				LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    				TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    				TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    				tiTextView.setText("手机:");
	    				contextTextView.setText(myInfo.getFcellphone()); 
	    				totalCon.addView(j);
	    			}	    			
	    			
	    		}
	    		
	    		// The same detach step, needed before the two parts can be re-parented into
	    		// itemLayout.
	    		contenLayout.removeAllViews();
	    		
	    		itemLayout.addView(titleLayout);
	    		itemLayout.addView(contentparentLayout);
	    		
	    	}
		}
	    
	    public void addResidenceInfo(LayoutInflater inflater)
		{
	    	// The section appears when at least one of address, domicile place, area or live
	    	// attribute is non-empty. When all four are empty, it only logs and adds nothing to
	    	// itemLayout.
	    	if(myInfo.getAddress().equals("")&&myInfo.getDomicileplace().equals("")&&myInfo.getArea().equals("")&&myInfo.getLiveattr().equals(""))
	    	{
	    		Log.e("空", "true");
	    	}
	    	else
	    	{
	    		Log.e("不空", "true");
	    		// Reuses the same template as the parent sections, but the title is a fixed
	    		// heading rather than a person's name.
	    		LinearLayout contenLayout = (LinearLayout)inflater.inflate(R.layout.childinfo_add_layout, null);
	    		LinearLayout titleLayout = (LinearLayout)contenLayout.findViewById(R.id.titleinfo_layout);
	    		LinearLayout contentparentLayout = (LinearLayout)contenLayout.findViewById(R.id.contentparentlayout);
	    		LinearLayout totalCon = (LinearLayout)contenLayout.findViewById(R.id.contentLayout);
	    		

	    		TextView titleTextView = (TextView)titleLayout.findViewById(R.id.title_tv);
	    		titleTextView.setText("居住信息");

	    			    		
	    		// Padding is unconditional here because the check above guarantees at least one of
	    		// the four rows below is added.
	    		totalCon.setPadding(3, 20, 0,20);
	    		if(myInfo.getAddress().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("现住地址:");
	    			contextTextView.setText(myInfo.getAddress());  
	    			totalCon.addView(j);
	    		}
	    		
	    		if(myInfo.getDomicileplace().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			// The spaces inside this label are shown as-is, so changing them changes the
	    			// visible row text.
	    			tiTextView.setText("户       籍:");
	    			contextTextView.setText(myInfo.getDomicileplace());  
	    			totalCon.addView(j);
	    		}
	    		if(myInfo.getArea().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("区域划分:");
	    			contextTextView.setText(myInfo.getArea());
	    			totalCon.addView(j);
	    		}
	    			
	    		if(myInfo.getLiveattr().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("居住属性:");
	    			contextTextView.setText(myInfo.getLiveattr());  
	    			totalCon.addView(j);	    				
	    		}
    			   			    		
    			// Detaches the two parts before appending them; skipping this step makes addView
    			// throw because each part still has the template as its parent.
    			contenLayout.removeAllViews();
    		
    			itemLayout.addView(titleLayout);
    			itemLayout.addView(contentparentLayout);
	    		
	    	}
		}
	    
	    public void addRegistrationInfo(LayoutInflater inflater)
		{
	    	// The emptiness check covers five fields. The rows below are shown in a different
	    	// order: status, change time, address, date, person. Changing the display order means
	    	// moving those blocks, not this condition.
	    	if(myInfo.getRegister().equals("")&&myInfo.getRegchange().equals("")&&myInfo.getRegdate().equals("")&&myInfo.getRegname().equals("")&&myInfo.getRegaddress().equals(""))
	    	{
	    		Log.e("空", "true");
	    	}
	    	else
	    	{
	    		Log.e("不空", "true");
	    		LinearLayout contenLayout = (LinearLayout)inflater.inflate(R.layout.childinfo_add_layout, null);
	    		LinearLayout titleLayout = (LinearLayout)contenLayout.findViewById(R.id.titleinfo_layout);
	    		LinearLayout contentparentLayout = (LinearLayout)contenLayout.findViewById(R.id.contentparentlayout);
	    		LinearLayout totalCon = (LinearLayout)contenLayout.findViewById(R.id.contentLayout);
	    		

	    		TextView titleTextView = (TextView)titleLayout.findViewById(R.id.title_tv);
	    		titleTextView.setText("入册信息");

	    			    		
	    		// Always padded, since reaching this branch means at least one of the five
	    		// registration rows is added.
	    		totalCon.setPadding(3, 20, 0,20);
	    		if(myInfo.getRegister().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("在册情况:");
	    			contextTextView.setText(myInfo.getRegister());  
	    			totalCon.addView(j);
	    		}
	    		
	    		// Each registration row is independent, so any subset of the five fields produces
	    		// only that subset of rows, in the fixed order.
	    		if(myInfo.getRegchange().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("变化时间:");
	    			contextTextView.setText(myInfo.getRegchange());
	    			totalCon.addView(j);
	    		}
	    		if(myInfo.getRegaddress().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("建册地址:");
	    			contextTextView.setText(myInfo.getRegaddress());
	    			totalCon.addView(j);
	    		}
	    			
	    		if(myInfo.getRegdate().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("建册日期:");
	    			contextTextView.setText(myInfo.getRegdate());  
	    			totalCon.addView(j);	    				
	    		}
	    		if(myInfo.getRegname().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("建册人:");
	    			contextTextView.setText(myInfo.getRegname());  
	    			totalCon.addView(j);	    				
	    		}
    			   			    		
    			// The same detach-then-append step as the other sections keeps the two parts
    			// attachable to itemLayout.
    			contenLayout.removeAllViews();
    		
    			itemLayout.addView(titleLayout);
    			itemLayout.addView(contentparentLayout);
	    		
	    	}
		}	
	    
	    
	    public void addBirthInfo(LayoutInflater inflater)
		{
	    	// Seven fields are checked, including birthtime. Birthtime has no row of its own; it
	    	// is shown only as part of the birth-date row.
	    	if(myInfo.getBirthcard().equals("")&&myInfo.getBirthdate().equals("")&&myInfo.getBirthtime().equals("")&&myInfo.getHospital().equals("")&&myInfo.getLevel().equals("")&&myInfo.getBirthweight().equals("")&&myInfo.getTimes().equals(""))
	    	{
	    		Log.e("空", "true");
	    	}
	    	else
	    	{
	    		Log.e("不空", "true");
	    		LinearLayout contenLayout = (LinearLayout)inflater.inflate(R.layout.childinfo_add_layout, null);
	    		LinearLayout titleLayout = (LinearLayout)contenLayout.findViewById(R.id.titleinfo_layout);
	    		LinearLayout contentparentLayout = (LinearLayout)contenLayout.findViewById(R.id.contentparentlayout);
	    		LinearLayout totalCon = (LinearLayout)contenLayout.findViewById(R.id.contentLayout);
	    		

	    		TextView titleTextView = (TextView)titleLayout.findViewById(R.id.title_tv);
	    		titleTextView.setText("出生信息");	    			    		
	    		// Padding is set before any row is added; it applies to the content container
	    		// regardless of how many rows follow.
	    		totalCon.setPadding(3, 20, 0,20);
	    		if(myInfo.getBirthcard().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("出生证:");
	    			contextTextView.setText(myInfo.getBirthcard());  
	    			totalCon.addView(j);
	    		}
	    		
	    		// The birth-date row depends on the date alone. If only the time is set, the
	    		// section still appears, but no row shows the time.
	    		if(myInfo.getBirthdate().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("出生日期:");
	    			// Joins date and time with two spaces: date D and time T display as "D  T". An
	    			// empty time leaves trailing spaces after the date.
	    			contextTextView.setText(myInfo.getBirthdate()+"  "+myInfo.getBirthtime());
	    			totalCon.addView(j);
	    		}
	    		if(myInfo.getHospital().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("出生医院:");
	    			contextTextView.setText(myInfo.getHospital());
	    			totalCon.addView(j);
	    		}
	    			
	    		if(myInfo.getLevel().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("医院级别:");
	    			contextTextView.setText(myInfo.getLevel());  
	    			totalCon.addView(j);	    				
	    		}
	    		if(myInfo.getBirthweight().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("出生体重:");
	    			// The weight string is shown unchanged with a "g" suffix, so "3200" displays
	    			// as "3200g".
	    			contextTextView.setText(myInfo.getBirthweight()+"g");  
	    			totalCon.addView(j);	    				
	    		}
	    		if(myInfo.getTimes().equals("")==false)
	    		{
	    			LinearLayout j = (LinearLayout) inflater.inflate(R.layout.content_add_layout, null);
	    				
	    			TextView tiTextView= (TextView)j.findViewById(R.id.addcontenttitle_tv);
	    			TextView contextTextView= (TextView)j.findViewById(R.id.addcontentcontent_tv);

	    			tiTextView.setText("胎次:");
	    			contextTextView.setText(myInfo.getTimes());  
	    			totalCon.addView(j);	    				
	    		}
	    			   			    		
    			// Detaches the title and content parts from the discarded template so they can be
    			// added to itemLayout.
    			contenLayout.removeAllViews();
    		
    			itemLayout.addView(titleLayout);
    			itemLayout.addView(contentparentLayout);
	    		
	    	}
		}	
	//-------------------------------------------------
	//创建视图
	//-------------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) 
	{
		// 获取view
		rootView = inflater.inflate(R.layout.childinfo_test_layout,
		        null);		
		
		//获取Bundle
		if (savedInstanceState != null) 
		{			
			// Must run before loadChildInfo, because the restored string replaces whatever the
			// constructor supplied and is what gets parsed.
			resultData = savedInstanceState.getString("result");
		}
		
		//初始化
		identifyTextView = (TextView)rootView.findViewById(R.id.indentify_tv);		
		birthdateTextView = (TextView)rootView.findViewById(R.id.birthdate_tv);
		birthtimeTextView = (TextView)rootView.findViewById(R.id.birthtime_tv);		
		addressTextView= (TextView)rootView.findViewById(R.id.address_tv);
		nameTextView = (TextView)rootView.findViewById(R.id.name_tv);
		// Looked up before fillBasicInfo, since every add method appends its sections to this
		// container.
		itemLayout=	(LinearLayout)rootView.findViewById(R.id.itemlayout);	
		
		//加载基本信息
		loadChildInfo();
			
		// Guards against Gson returning null from an empty or missing childInfo string. In that
		// case the views keep their layout defaults and no sections are added.
		if(myInfo!=null)
		{
			//填充基本信息
			fillBasicInfo(inflater);
		}
		
		return rootView;
	}
	
	//-------------------------------------------------
	//保存参数
	//-------------------------------------------------
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		// Saves the raw JSON rather than the parsed object, so a recreated fragment parses it
		// again in onCreateView.
		outState.putString("result", resultData);
		super.onSaveInstanceState(outState);
	}
	
}
