/*
 * Adapts a list of SportsTimeItem records into feed rows. Position 0 is always drawn as a cover
 * row, and every later position is an activity row whose body layout is chosen by item.getType().
 * The adapter keeps the caller's list by reference, so setItems and showSingleItem change what
 * getCount, getItem and getView read. FeedHost supplies the Context for every inflation and
 * receives the cover view through initFirstView. The icon helpers map fixed type codes and Chinese
 * strings to drawables and return -1 when nothing matches.
 */
package com.tortaro.vas.miles.helpers;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortaro.vas.miles.ui.views.CircularImage;
import com.tortaro.vas.miles.ui.views.RoundedCornersImage;
import com.ixnono.activity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedAdapter extends BaseAdapter {

	/**
	 * Backing list. The constructor and setItems store the caller's list itself, so
	 * showSingleItem's clear and add change the caller's list too.
	 */
	private List<SportsTimeItem> items = new ArrayList<SportsTimeItem>();
	private FeedHost host;
	private Context context;

	/**
	 * The Context is read from the host once here and reused for every inflation in getView.
	 */
	public FeedAdapter(FeedHost host, List<SportsTimeItem> items) {
		super();
		this.host = host;
		this.context = host.getContext();
		this.items = items;
	}

	/**
	 * Cover drawable by item type: 4, 3 and 1 each have one; any other type, including 2, yields
	 * -1.
	 */
	public int getCoverResource(int type) {
		if (type == 4) {
			return R.drawable.sports_cover;
		} else if (type == 3) {
			return R.drawable.xq_cover;
		} else if (type == 1) {
			return R.drawable.state_cover;
		} else {
			return -1;
		}
	}

	/**
	 * Compares the comment text exactly against six fixed mood strings; any other text gives -1. A
	 * null mood throws, because equals is called on it.
	 */
	public int getMoodIcon(String mood) {
		if (mood.equals("有些便秘")) {
			return R.drawable.img_1;
		} else if (mood.equals("没睡醒")) {
			return R.drawable.img_5;
		} else if (mood.equals("头昏脑胀")) {
			return R.drawable.img_6;
		} else if (mood.equals("腰酸背痛")) {
			return R.drawable.img_10;
		} else if (mood.equals("筋疲力尽")) {
			return R.drawable.img_11;
		} else if (mood.equals("饿了")) {
			return R.drawable.img_12;
		}
		return -1;
	}

	/**
	 * Swaps in the new list without copying it and asks the list view to redraw.
	 */
	public void setItems(List<SportsTimeItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Exact-match lookup over eleven fixed sport names; anything else returns -1. The type 4 row
	 * calls it with the text of item.getSport().getD().
	 */
	public int getSportIcon(String type) {
		if (type.equals("跑步")) {
			return R.drawable.run;
		} else if (type.equals("篮球")) {
			return R.drawable.basketball;
		} else if (type.equals("游泳")) {
			return R.drawable.swim;
		} else if (type.equals("羽毛球")) {
			return R.drawable.badminton;
		} else if (type.equals("骑行")) {
			return R.drawable.ride;
		} else if (type.equals("网球")) {
			return R.drawable.tennis;
		} else if (type.equals("乒乓球")) {
			return R.drawable.pingpong;
		} else if (type.equals("足球")) {
			return R.drawable.football;
		} else if (type.equals("力量练习")) {
			return R.drawable.power;
		} else if (type.equals("瑜伽")) {
			return R.drawable.yogar;
		} else if (type.equals("散步")) {
			return R.drawable.walk;
		}
		return -1;
	}

	/**
	 * Splits a minute count into hours and minutes and leaves out zero parts: 75 gives 1小时15分钟, 60
	 * gives 1小时, 15 gives 15分钟, and 0 gives an empty string.
	 */
	public String formatDuration(int duration) {
		int hour = duration / 60;
		int min = duration % 60;
		String tmp = new String();
		if (hour > 0) {
			tmp = String.valueOf(hour) + "小时";
		}
		if (min > 0) {
			tmp += String.valueOf(min) + "分钟";
		}
		return tmp;
	}

	/**
	 * Empties the shared list and leaves one new item of the given type. Because position 0 is
	 * always rendered as the cover, only the cover row for that type is shown.
	 */
	public void showSingleItem(int type) {
		items.clear();
		items.add(new SportsTimeItem(type));
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id points to a different item after setItems or
		// showSingleItem.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SportsTimeItem item = (SportsTimeItem) items.get(position);
		System.out.println("position===========" + position);
		// The first row is always the cover, whatever its item type, and its cover image comes
		// from that first item's type.
		if (position == 0) {
			// convertView is not reused: every call inflates a fresh row, so nothing from an
			// earlier row carries over.
			convertView = LayoutInflater.from(context).inflate(R.layout.mixed_feed_cover_row, null);
			ImageView coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
			Log.e("cover", item.getType() + "");
			coverImage.setImageResource(getCoverResource(item.getType()));
			CircularImage userPhoto = (CircularImage) convertView.findViewById(R.id.cover_user_photo);
			RoundedCornersImage requestPhoto = (RoundedCornersImage) convertView.findViewById(R.id.cover_requests_photo);
			requestPhoto.setImageResource(R.drawable.calender);
			// Handed to the host after the cover image and request photo are set, so the host
			// binds its own views on top of them.
			host.initFirstView(convertView);
		} else {
			int type = item.getType();
			convertView = LayoutInflater.from(context).inflate(R.layout.mixed_feed_activity_item, null);
			ImageView userPhoto = (ImageView) convertView.findViewById(R.id.mixed_feed_author_photo);
			userPhoto.setImageResource(item.getIconResource());

			TextView userName = (TextView) convertView.findViewById(R.id.mixed_feed_authorname);
			Date startTime = item.getTime();
			// Only the hour and minute of the item time go into the author-name field; a
			// formatting failure is printed and leaves the inflated text.
			SimpleDateFormat df = new SimpleDateFormat("HH:mm");
			try {
				userName.setText(df.format(startTime));
			} catch (Exception e) {
				e.printStackTrace();
			}

			ImageView bigDot = (ImageView) convertView.findViewById(R.id.moment_bigdot);
			ImageView smallDot = (ImageView) convertView.findViewById(R.id.moment_smalldot);

			ImageView peoplePhoto = (ImageView) convertView.findViewById(R.id.moment_people_photo);
			ImageView thumbnail = (ImageView) convertView.findViewById(R.id.feed_post_type);
			LinearLayout body = (LinearLayout) convertView.findViewById(R.id.feed_post_body);
			// Type 1: small dot, plus a thought body whose text is the description followed by the
			// title, and a thread with one row per comment.
			if (1 == type) {
				bigDot.setVisibility(View.GONE);
				smallDot.setVisibility(View.VISIBLE);
				View bodyview = LayoutInflater.from(context).inflate(R.layout.moment_thought_partial, null);
				TextView thoughtText = (TextView) bodyview.findViewById(R.id.thought_main);

				String.format("<font color='#1479ad'>%s</font> 推荐了 <font color='#1479ad'><b>%s</b></font>", item.getName(), item.getTitle());

				String[] comments = item.getComments();
				LinearLayout commentsView = (LinearLayout) bodyview.findViewById(R.id.feed_comments_thread);
				// Cleared before rows are added so the thread holds only this item's comments.
				commentsView.removeAllViews();

				if (comments != null && comments.length > 0) {
					for (String text : comments) {
						View commentView = LayoutInflater.from(context).inflate(R.layout.feed_comments_item, null);
						ImageView commentUserPhoto = (ImageView) commentView.findViewById(R.id.comment_profile_photo);
						TextView commentText = (TextView) commentView.findViewById(R.id.comment_body);
						ImageView kua = (ImageView) commentView.findViewById(R.id.comment_kua_profile_photo);
						kua.setVisibility(View.GONE);

						commentText.setText(text);

						// Each comment's icon comes from getMoodIcon, so only a comment equal to
						// one of its six strings gets a matching drawable.
						commentUserPhoto.setImageResource(getMoodIcon(text));
						commentsView.addView(commentView);

					}

					// With one to five comments, an ellipsis row is appended after them; six or
					// more get none.
					if (comments.length < 6) {
						View commentView = LayoutInflater.from(context).inflate(R.layout.feed_comments_item_ellipsis, null);
						TextView commentEllipsis = (TextView) commentView.findViewById(R.id.comments_ellipsis_text);
						commentEllipsis.setText("其他状态还不错~");
						commentsView.addView(commentView);
					}
				} else {
					View commentView = LayoutInflater.from(context).inflate(R.layout.feed_comments_item_ellipsis, null);
					TextView commentEllipsis = (TextView) commentView.findViewById(R.id.comments_ellipsis_text);
					commentEllipsis.setText("状态全部良好！继续保持哦~");
					commentsView.addView(commentView);
				}
				// The description is joined to the coloured title and the whole string is parsed
				// as HTML, so markup in either part is rendered.
				String first = item.getDescription();
				String second = "<font color='#1479ad'>" + item.getTitle() + "</font>";
				thoughtText.setText(Html.fromHtml(first + second));
				body.addView(bodyview);
			} else if (4 == type) {
				bigDot.setVisibility(View.GONE);
				smallDot.setVisibility(View.VISIBLE);
				View bodyview = LayoutInflater.from(context).inflate(R.layout.moment_thought_partial, null);
				TextView thoughtText = (TextView) bodyview.findViewById(R.id.thought_main);

				// If the text is not a number, c stays 0 and the headline shows an empty duration.
				// Each unit counts as 15 minutes: c = 5 gives 75, shown as 1小时15分钟.
				int c = 0;
				try {
					c = Integer.parseInt(item.getSport().getC());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				int duration = c * 15;
				LinearLayout commentsView = (LinearLayout) bodyview.findViewById(R.id.feed_comments_thread);
				commentsView.removeAllViews();

				View commentView = LayoutInflater.from(context).inflate(R.layout.feed_comments_item, null);
				ImageView commentUserPhoto = (ImageView) commentView.findViewById(R.id.comment_profile_photo);
				TextView commentText = (TextView) commentView.findViewById(R.id.comment_body);

				commentText.setText(item.getSport().getD());

				commentUserPhoto.setImageResource(getSportIcon(item.getSport().getD()));
				commentsView.addView(commentView);

				View commentView2 = LayoutInflater.from(context).inflate(R.layout.feed_comments_item_ellipsis, null);
				TextView commentEllipsis = (TextView) commentView2.findViewById(R.id.comments_ellipsis_text);
				commentEllipsis.setText("得分:" + item.getSport().getS());
				commentsView.addView(commentView2);

				thoughtText.setText(Html.fromHtml("你运动了" + "<font color='#1479ad'><b>" + formatDuration(duration) + "</b></font>"));

				ImageView kua = (ImageView) bodyview.findViewById(R.id.comment_kua_profile_photo);
				kua.setVisibility(View.GONE);

				body.addView(bodyview);
			} else if (2 == type) {
				bigDot.setVisibility(View.VISIBLE);
				smallDot.setVisibility(View.GONE);
				View bodyview = LayoutInflater.from(context).inflate(R.layout.moment_photo_partial, null);

				View thumbnailvieww = bodyview.findViewById(R.id.feed_thumbnail);
				thumbnailvieww.setVisibility(View.GONE);
				thumbnail.setImageResource(R.drawable.moment_icn_place);

				ImageView photo = (ImageView) bodyview.findViewById(R.id.photo);
				photo.setImageResource(item.getPhotoResource());

				TextView comment = (TextView) bodyview.findViewById(R.id.comment);
				// comment_body is overwritten only when a description exists; otherwise it keeps
				// the layout's text.
				if (item.getDescription() != null) {
					TextView commentBody = (TextView) bodyview.findViewById(R.id.comment_body);
					commentBody.setText(item.getDescription());
				}
				comment.setText(Html.fromHtml(String.format("<font color='#1479ad'>%s</font> 推荐了 <font color='#1479ad'><b>%s</b></font>", item.getName(),
						item.getTitle())));
				body.addView(bodyview);
			} else if (3 == type) {
				smallDot.setVisibility(View.VISIBLE);
				bigDot.setVisibility(View.GONE);
				View bodyview = LayoutInflater.from(context).inflate(R.layout.moment_people_partial, null);
				View commentBtn = bodyview.findViewById(R.id.feed_comment_btn);
				commentBtn.setVisibility(View.GONE);
				peoplePhoto.setImageResource(R.drawable.m_san);
				peoplePhoto.setVisibility(View.GONE);
				TextView people = (TextView) bodyview.findViewById(R.id.people_body);
				people.setText(Html.fromHtml(item.getTitle()));
				TextView numComment = (TextView) bodyview.findViewById(R.id.comment_button_text);
				numComment.setText("5");

				if (item.getDescription() != null) {
					TextView commentBody = (TextView) bodyview.findViewById(R.id.comment_body);
					commentBody.setText(item.getDescription());
				}
				ImageView friendUserPhoto = (ImageView) bodyview.findViewById(R.id.friendphoto);
				friendUserPhoto.setImageResource(item.getPhotoResource());
				ImageView kua = (ImageView) bodyview.findViewById(R.id.comment_profile_photo);
				ImageView kua2 = (ImageView) bodyview.findViewById(R.id.comment_kua_profile_photo);
				kua.setVisibility(View.GONE);
				kua2.setVisibility(View.GONE);

				RelativeLayout feedComments = (RelativeLayout) bodyview.findViewById(R.id.feed_comments);
				// Only an exactly empty description hides the comment block; a null description
				// fails this test, so the block stays visible.
				if ("".equals(item.getDescription())) {
					feedComments.setVisibility(View.GONE);
				}
				body.addView(bodyview);
			} else {
				smallDot.setVisibility(View.GONE);
				bigDot.setVisibility(View.VISIBLE);
			}

		}

		return convertView;
	}

}
