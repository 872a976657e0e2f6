/*
 * An Android screen for writing a rich-text message for one conversation, with a title plus a body
 * holding emoji, uploaded image tags and @mentions, which it then hands to that conversation to
 * send. onCreate reads the conversation id and type from the intent, builds the emoji pager,
 * restores any draft saved in preferences under "RichText_" plus the id, and attaches the touch
 * and text listeners. Mentions are kept in atList as MediaInfo records: path holds the inserted
 * "@name " text and thumbPath the user id, and the text watcher drops records whose text
 * disappears. buildTextVo gathers title, body and mentions both for sending and for saving the
 * draft in onDestroy, which deletes the draft instead once a send has happened.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.qoffice.biz.im.adapter.SmileGridPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.ImageInfo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.im.view.SpanHolder;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;
import app.avatar.PictureLoader;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IMRichTextActivity extends SwipeBackActivity {
	private String conversationId;
	private int chatType;

	/**
	 * Looked up once in onCreate from the data source and only used by onSendClick to send the
	 * built message.
	 */
	private ChatConversation sender;

	/**
	 * Filled by restoreDraft and reused by buildTextVo, so fields it does not overwrite keep their
	 * restored values.
	 */
	private TextVo draftText;

	/**
	 * Set only by onSendClick; onDestroy uses it to choose between deleting and saving the draft.
	 */
	private boolean sent;
	private boolean atAll;
	private ArrayList<MediaInfo> atList = new ArrayList<MediaInfo>();

	@BindView(R.id.et_title) EditText etTitle;
	@BindView(R.id.et_content) EditText etContent;
	@BindView(R.id.btn_picture) FontIcon btnPicture;
	@BindView(R.id.btn_smile) FontIcon btnSmile;
	@BindView(R.id.btn_at) FontIcon btnAt;
	@BindView(R.id.btn_send) CustomizedButton btnSend;

	@BindView(R.id.rl_smile) RelativeLayout rlSmile;
	@BindView(R.id.vp_emoji) ViewPager vpEmoji;
	@BindView(R.id.chv_emoji) CommonHintView chvEmoji;
	@BindView(R.id.scroll_view) ScrollView scrollView;
	private boolean smilePanelShown;

	/**
	 * Tap detection on the scroll view: a touch counts as a tap unless it moves more than 10 px on
	 * either axis before ACTION_UP.
	 */
	private boolean tapCandidate = false;
	private float downY = 0;
	private float downX = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_imrich_text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		conversationId = getIntent().getStringExtra("cid");
		// Type 1 hides the @ button, and only type 2 enables mention handling in the text watcher.
		chatType = getIntent().getIntExtra("type", 1);
		sender = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(conversationId);

		initEmojiPanel();
		// restoreDraft runs before bindListeners adds the text watcher, so text set during the
		// restore before that point does not pass through the auto-newline or mention logic.
		restoreDraft();
		bindListeners();
		setToolbarEnabled(false);
	}

	private TextVo buildTextVo() {
		if (draftText == null) {
			draftText = new TextVo();
		}
		if (atList != null) {
			List<String> atUserIds = new ArrayList<>();
			List<String> atNameList = new ArrayList<>();
			for (MediaInfo atVo : atList) {
				atUserIds.add(atVo.thumbPath);
				String name = atVo.path.trim();
				if (atVo.path.startsWith("@") && atVo.path.length() > 1) {
					name = name.substring(1, name.length());
				}
				atNameList.add(name);
			}
			draftText.setAtList(atUserIds);
			draftText.setAtNameList(atNameList);
			draftText.setAtAll(atAll);
			draftText.setAtVoList(atList);
		}
		String title = etTitle.getText().toString();
		String content = etContent.getText().toString();
		draftText.setTitle(title);
		draftText.setContent(content);
		return draftText;
	}

	@Override
	protected void onDestroy() {
		// onSendClick sets sent before finishing, so a sent message's draft is removed; any other
		// exit persists the current state.
		if (sent) {
			PrefsHelper.getInstance().remove2("RichText_" + conversationId);
		} else {
			PrefsHelper.getInstance().putObject("RichText_" + conversationId, buildTextVo());
		}
		super.onDestroy();
	}

	private void restoreDraft() {
		// getJson returns null when no draft is stored, and the screen then starts empty.
		draftText = (TextVo) PrefsHelper.getInstance().getJson("RichText_" + conversationId, TextVo.class);
		if (draftText == null) {
			return;
		}

		String title = draftText.getTitle();
		String content = draftText.getContent();
		atAll = draftText.isAtAll();
		if (CollectionUtils.isNotEmptyCollection(draftText.getAtVoList())) {
			// Appended, not replaced, so records already in atList are kept.
			atList.addAll(draftText.getAtVoList());
		}

		etTitle.setText(title);
		if (!TextUtils.isEmpty(title)) {
			etTitle.setSelection(title.length());
		}
		SpanHolder spanHolder = new SpanHolder();
		spanHolder.setListener(new SpanHolder.SpanReadyListener() {
			@Override
			public void onSpannableReady(long id, final Spannable spannable) {
				etContent.setText(spannable);
			}
		});

		// The stored body is the raw text, including image tags and emoji codes; the parser turns
		// it into a Spannable and delivers it to the listener, which sets it into the content
		// field.
		EmojiTextUtils.parseRichText(this, 0L, content, spanHolder);
	}

	private void initEmojiPanel() {
		SmileGridPagerAdapter edpa = new SmileGridPagerAdapter(getSupportFragmentManager(), new SmilePanelFragment.OnSmileListener() {

			@Override
			public void onDeleteClick() {
				// Only a key-down DEL is dispatched, which lets the EditText delete the character
				// or span before the cursor as a hardware backspace would.
				KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
				etContent.dispatchKeyEvent(keyEventDown);
			}

			@Override
			public void onSmileSelected(String value) {
				// Places the emoji on a new line when the cursor sits right after an image tag's
				// "/>".
				ensureNewlineAfterTag();
				Spannable span = EmojiTextUtils.getSmileSpannable(AppContext
								.getContext(), value,
						CommonUtils.dpToPx(16.0F));
				insertAtCursor(new SpannableString(span));
			}

		}, KeyboardUtil.getKeyboardHeight(this));

		chvEmoji.initView(4, 1);
		chvEmoji.setCurrent(0);
		// Setting the offscreen limit to the page count keeps every emoji page alive while
		// swiping.
		vpEmoji.setOffscreenPageLimit(edpa.getCount());
		vpEmoji.setAdapter(edpa);
		vpEmoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Keeps the page indicator in step with the visible emoji page.
				chvEmoji.setCurrent(arg0);
			}
		});
	}

	private void bindListeners() {
		if (chatType == 1) {
			btnAt.setVisibility(View.GONE);
		} else {
			btnAt.setVisibility(View.VISIBLE);
		}
		// Sets the initial send state; afterwards afterTextChanged keeps it up to date.
		if (TextUtils.isEmpty(etContent.getText())) {
			btnSend.setEnabled(false);
		} else {
			btnSend.setEnabled(true);
		}

		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				String action = "" + ev.toString();
				int actionCode = ev.getAction();
				switch (actionCode) {
				// ACTION_DOWN marks a possible tap, and a later ACTION_MOVE beyond 10 px cancels
				// it. On ACTION_UP a tap focuses the body, shows the keyboard and moves the cursor
				// to the end.
				case MotionEvent.ACTION_DOWN: {
					downX = ev.getX();
					downY = ev.getY();
					tapCandidate = true;
					break;
				}
				case MotionEvent.ACTION_UP: {
					if (tapCandidate) {
						setToolbarEnabled(true);
						if (smilePanelShown) {
							hideSmilePanel();
						}
						etContent.requestFocus();
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.showSoftInput(etContent, 0);
						etContent.setSelection(etContent.length());
					}
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					float deltaX = Math.abs(downX - ev.getX());
					float deltaY = Math.abs(downY - ev.getY());
					if (deltaX > 10 || deltaY > 10) {
						tapCandidate = false;
					}
				}
				default: {
					break;
				}
				}
				// Returning false leaves the event to the ScrollView, so scrolling still works.
				return false;
			}
		});

		etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String sub = "";
				// sub is the first newly inserted character, or empty on a pure deletion.
				if (count > 0) {
					sub = String.valueOf(s.charAt(start));
				}
				// 在图片标签后输入内容时先换行
				if (start > 2 && "/>".equals(s.subSequence(start - 2, start).toString())) {
					int currentPosition = getCursorPosition(etContent);
					// The check requires the cursor to sit right after the inserted text. Example:
					// the body ends with an image tag's "/>" at offset 50, and typing "a" gives
					// start 50, count 1 and cursor 51. A "\n" is then inserted at 50 and the
					// cursor moves to 52. The nested callback sees "\n" as sub and does not insert
					// again.
					if (currentPosition - count == start && !TextUtils.isEmpty(sub) && !"\n".equals(sub)) {
						etContent.getText().insert(start, "\n");
						etContent.setSelection(count + start + 1);
					}
				}
				if (chatType == 2) {
					String text = s.toString();
					// before == 0 means text was added rather than removed, so deleting back to a
					// trailing "@" does not reopen the selector. The check looks at the end of the
					// whole text, so the selector opens only when the "@" is last.
					if (text.endsWith("@") && before == 0) {
						//输入@后选择成员
						SelectMemberActivity.startSelectForResult(IMRichTextActivity.this, conversationId, 13,
								1000);
					} else if (!text.contains("@" + getString(R.string.all_member2))) {
						atAll = false;
						if (atList.size() > 0) {
							MediaInfo vo = atList.get(atList.size() - 1);
							int width = vo.width;
							int height = vo.height;
							//如果是退格上一个@
							MediaInfo remove = null;
							// A one-character deletion that starts just after the last mention's
							// "@name " text is taken as a backspace into it, and that text is
							// deleted below.
							if (before == 1 && start >= vo.path.length() && text.startsWith(vo.path, start - vo.path.length())) {
								remove = vo;
							}
							//过滤MediaInfo
							List<MediaInfo> removeAts = null;
							// Removals are collected first and then removed together, so atList is
							// not changed while it is being iterated. A record stays as long as
							// its text appears anywhere, so two mentions with the same text are
							// kept together.
							for (MediaInfo at : atList) {
								if (!text.contains(at.path)) {
									if (removeAts == null) {
										removeAts = new ArrayList<MediaInfo>();
									}
									removeAts.add(at);
								}
							}
							if (removeAts != null) {
								atList.removeAll(removeAts);
							}
							//如果是退格上一个@
							if (remove != null) {
								// vo was taken before pruning, so its text is still deleted even
								// if the record was pruned. This deletion runs the watcher again.
								etContent.getText().delete(start - vo.path.length(), start);
							}
						}
					}
				}
				if (s.length() == 0) {
					atList.clear();//当清空输入框时，atList记录的也需清空
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// A body of only whitespace keeps Send disabled.
				if (s.length() == 0 || s.toString().trim().isEmpty()) {
					btnSend.setEnabled(false);
				} else {
					btnSend.setEnabled(true);
				}
				String text = s.toString();
				Gson gson = new Gson();
				text = gson.toJson(text);
			}
		});
		etContent.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Touching the body hides the emoji panel and enables the toolbar. Returning false
				// keeps normal cursor and focus handling.
				smilePanelShown = false;
				rlSmile.setVisibility(View.GONE);
			}
			setToolbarEnabled(true);
			return false;
		});
		etTitle.setOnTouchListener((v, event) -> {
			// While the title is touched, emoji, picture and @ are disabled, so they act only on
			// the body.
			setToolbarEnabled(false);
			if (smilePanelShown) {
				smilePanelShown = false;
				rlSmile.setVisibility(View.GONE);
			}
			return false;
		});
	}

	private void ensureNewlineAfterTag() {
		String text = etContent.getText().toString();
		int currentPosition = getCursorPosition(etContent);
		// Example: body "x<img ... />" with the cursor at its end, where the two characters before
		// it are "/>", so a "\n" is inserted and the cursor moves past it.
		if (currentPosition > 2 && "/>".equals(text.subSequence(currentPosition - 2, currentPosition).toString())) {
			insertAtCursor(new SpannableString("\n"));// 需要换行
		}
	}

	private int getCursorPosition(EditText editText) {
		return editText.getSelectionStart();
	}

	@OnClick(R.id.btn_picture)
	public void insertImage() {
		CommonUtils.hideKeyboard(this, etContent);
		// The request code 10001 is matched in onActivityResult to receive the chosen local paths.
		MultiPictureSelectorActivity.launchWithType(IMRichTextActivity.this, 0, 9, 6,
				10001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 10001) {
				String[] urls = data.getStringArrayExtra("bitmapUrls");
				if (CollectionUtils.isNotEmptyArray(urls)) {
					uploadPictures(urls);
				}
			} else if (requestCode == 1000) {
				// This relies on the cursor sitting right after the "@" that opened the selector.
				// That "@" is deleted and replaced by the generated mention text.
				int position = getCursorPosition(etContent);
				etContent.getText().delete(position-1, position);
				position = position - 1;
				
				boolean isAll = data.getBooleanExtra("isAll", false);
				if (isAll) {
					atAll = true;
				}

				StringBuilder sb = new StringBuilder();
				ArrayList<GroupMemberVo> datas = data.getParcelableArrayListExtra("data");
				ArrayList<MediaInfo> ats = new ArrayList<MediaInfo>();
				if (datas != null) {
					// Members whose uid is already in atList are skipped, so re-mentioning someone
					// adds no duplicate record or text.
					for (GroupMemberVo vo : datas) {
						MediaInfo atVo = new MediaInfo();
						atVo.thumbPath = vo.uid;
						atVo.path = "@" + vo.name + " ";

						boolean noAdd = false;
						for (MediaInfo i : atList) {
							if (i.thumbPath.equals(atVo.thumbPath)) {
								noAdd = true;
							}
						}
						if (!noAdd) {
							ats.add(atVo);
						}
					}
				}
				// With isAll, only the all-members label is inserted, though the deduplicated
				// member records are still appended to atList.
				if (isAll) {
					sb.append("@");
					sb.append(getString(R.string.all_member2));
					sb.append(" ");
				} else {
					for (MediaInfo vo : ats) {
						// Each mention is followed by an extra space. Example: position 5, then
						// "@Ann " plus " " gives width 5, a builder length of 6 and height 5 + 6 -
						// 1 = 10.
						vo.width = position + sb.length();
						sb.append(vo.path);
						sb.append(" ");
						vo.height = position + sb.length() - 1;
					}
				}
				atList.addAll(ats);
				etContent.getText().insert(getCursorPosition(etContent), sb.toString());
			}
		}
	}

	@OnClick(R.id.btn_at)
	public void onAtClicked() {
		// With the cursor at the end, the watcher sees the trailing "@" and opens the member
		// selector; onActivityResult later replaces it.
		etContent.getText().insert(getCursorPosition(etContent), "@");//先添加@，等待回调
	}

	@OnClick(R.id.btn_exit)
	public void onExitClicked() {
		finish();
	}

	@OnClick(R.id.btn_smile)
	public void onSmileClicked() {
		// The panel is made visible 100 ms after openSmilePanel asks the keyboard to hide.
		if (rlSmile.isShown()) {
			hideSmilePanel();
			CommonUtils.showKeyboard(this, etContent);

		} else {
			openSmilePanel();
			ThreadUtils.postDelayed(()->{
				rlSmile.setVisibility(View.VISIBLE);
			},100L);
		}
	}

	@OnClick(R.id.btn_keyboard)
	public void onKeyboardClicked() {
		if (smilePanelShown) {
			smilePanelShown = false;
			rlSmile.setVisibility(View.GONE);
		}
		final Handler parentHandler = new Handler();
		parentHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard state after a 100 ms delay, rather than
				// explicitly showing it.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 100L);
	}

	private void hideSmilePanel() {
		smilePanelShown = false;
		rlSmile.setVisibility(View.GONE);
	}

	private void setToolbarEnabled(boolean enable) {
		btnSmile.setEnabled(enable);
		btnPicture.setEnabled(enable);
		btnAt.setEnabled(enable);
	}

	private void openSmilePanel() {
		// Only sets the flag and hides the keyboard; the caller makes the panel visible.
		smilePanelShown = true;
		CommonUtils.hideKeyboard(this, etContent);
	}

	@OnClick(R.id.btn_send)
	public void onSendClick() {
		// sent must be set before finish so that onDestroy removes the draft instead of saving it
		// again.
		sender.sendTextVo(buildTextVo());
		sent = true;
		finish();
	}

	private void uploadPictures(String[] urls) {
		// Each local path is compressed, uploaded, then decoded from the compressed file for its
		// size. Results reach insertImageInfo on the main thread. flatMap can interleave uploads,
		// so images are inserted as they finish, not in selection order. The first error ends the
		// stream with one toast, and images already inserted stay.
		Observable.fromArray(urls)
				.map(new Function<String, ImageInfo>() {
					@Override
					public ImageInfo apply(String localUrl) throws Exception {
						PictureVo vo = PictureLoader.compressFile(AppContext.getContext(), localUrl);
						ImageInfo info = new ImageInfo();
						info.imagePath = vo.getPath();
						return info;
					}
				})
				.flatMap(new Function<ImageInfo, ObservableSource<ImageInfo>>() {
					@Override
					public ObservableSource<ImageInfo> apply(final ImageInfo imageInfo) throws Exception {
						return AppDataManager.getInstance().getFileTransferSource()
								.uploadFile(imageInfo.getImagePath(), false)
								.map(new Function<String, ImageInfo>() {
									@Override
									public ImageInfo apply(String serverUrl) throws Exception {
										BitmapFactory.Options options = new BitmapFactory.Options();
										Bitmap bitmap = BitmapFactory.decodeFile(imageInfo.getImagePath(), options);
										imageInfo.url = serverUrl;
										imageInfo.bitmap = bitmap;
										// 无法读取图片时保留空位图，由插入时提示
										if (bitmap != null) {
											imageInfo.height = bitmap.getHeight();
											imageInfo.width = bitmap.getWidth();
										}
										return imageInfo;
									}
								});
					}
				})
				.compose(RxSchedulers.applyIoMainObservable())
				.doOnSubscribe(task -> {
					showProgressDialog();
				})
				.doFinally(()->{
					hideProgressDialog();
				})
				.subscribe(imageInfo -> {
					insertImageInfo(imageInfo);
				}, err -> {
					Toast.makeText(IMRichTextActivity.this, "图片插入失败", Toast.LENGTH_SHORT).show();
				});
	}

	private void insertImageInfo(ImageInfo info) {
		// Starts the image on its own line when the character before the cursor is not already a
		// newline.
		int currentPosition = getCursorPosition(etContent);
		if (currentPosition > 0) {
			CharSequence s = etContent.getText().subSequence(currentPosition - 1, currentPosition);
			if (s != null && !"\n".equals(s.toString())) {
				insertSpannableAt(etContent, new SpannableString("\n"));
			}
		}
		// The body keeps this HTML tag as its text, which is what buildTextVo sends; the ImageSpan
		// only changes how it is displayed.
		String imageTag = String.format("<img src=\"%s\" width=\"%d\" height=\"%d\" />", info.url, info.width,
				info.height);
		
		if (info.bitmap != null) {
			insertAtCursor(createImageSpan(info.bitmap, imageTag));
			// The newline after the image lets typing continue on a new line; the watcher sees
			// "\n" after "/>" and adds no second one.
			insertAtCursor(new SpannableString("\n"));
		} else {
			Toast.makeText(IMRichTextActivity.this, "插入失败，无读写存储权限，请到权限中心开启", Toast.LENGTH_LONG).show();
		}
	}

	private SpannableString createImageSpan(Bitmap resizeBmp, String str) {
		SpannableString spannableString = new SpannableString(str);

		int screenW = CommonUtils.getScreenWidth(this);
		int screenH = CommonUtils.getScreenHeight(this);
		String ssInfo = "高度:" + screenH + ",宽度:" + screenW;

		int h = resizeBmp.getHeight();
		int w = resizeBmp.getWidth();
		String bmpInfo = "高度:" + h + ",宽度:" + w;

		double factor = 0;
		double finalW = 0;
		double finalH = 0;

		// Portrait images are scaled to 210 dp tall, and all others to 160 dp wide, keeping the
		// aspect ratio. Example: 1000 wide by 2000 tall gives height dp(210) and width dp(210) ×
		// 1000 / 2000, i.e. half of it. A square image takes the 160 dp branch.
		if (h > w) {
			factor = CommonUtils.dpToPx(210.0F);
			finalW = factor * w * 1.0 / h;
			finalH = factor;
		} else {
			factor = CommonUtils.dpToPx(160.0F);
			finalW = factor;
			finalH = factor * h * 1.0 / w;
		}

		Bitmap rBmpBm = CommonUtils.scaleBitmap(resizeBmp, finalW, finalH);
		String finalRe = "高度：" + h + ",宽度:" + w;

		ImageSpan imageSpan = new ImageSpan(this, rBmpBm);
		// The span covers the whole tag string, so the image hides the tag text and one backspace
		// removes it as a unit.
		spannableString.setSpan(imageSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	private void insertAtCursor(SpannableString str) {
		int pos = etContent.getSelectionStart();
		etContent.getText().insert(pos, str);
		// Moves the cursor past the inserted text so the next insertion follows it.
		etContent.setSelection(pos + str.length());
	}

	private void insertSpannableAt(EditText et, Spannable span) {
		et.getText().insert(getCursorPosition(et), span);
	}

	public static void start(Context context, String cid, int type) {
		Intent intent = new Intent(context, IMRichTextActivity.class);
		// Keys must match the "cid" and "type" extras read in onCreate; type 1 gives a chat
		// without mentions.
		intent.putExtra("cid", cid);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
}
