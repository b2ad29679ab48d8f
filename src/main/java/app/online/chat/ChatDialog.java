/*
 * Builds and shows the chat dialog for a match activity. The OK button sends the typed text and
 * Cancel closes the dialog. Up to four line buttons are filled from the first four entries of the
 * activity's chat log. The settings button opens a ChatSettingsDialog that lists the blacklisted
 * words and holds the chat and blacklist checkboxes, all backed by AppSettings. setButton picks
 * each button's click behaviour.
 */
package app.online.chat;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Set;

import app.game.AlertDialog;
import app.game.base.AppSettings;
import app.checkers.online.service.OnlineGameBase;
import app.common.DisplayUtils;
import app.online.chat.settings.AddWordClickListener;
import app.online.chat.settings.BlacklistCheckListener;
import app.online.chat.settings.ChatSettingsDialog;
import app.online.chat.settings.DisableChatListener;
import app.online.chat.settings.OkClickListener;
import app.util.TextCallback;

public class ChatDialog extends AlertDialog {

	public ChatDialog(Context context) {
		super(context, R.layout.chat_dialog, R.drawable.message_box);
	}

	public static void showChatMenu(final Context context, final BaseMatchActivity activity) {

		// All four chat line buttons share this listener. Tapping a line hides it with GONE, which
		// also frees the space it took.
		final View.OnClickListener autoDismiss = new View.OnClickListener() {
			public void onClick(View view) {
				view.setVisibility(View.GONE);
			}
		};

		ChatDialog	dialog = new ChatDialog(context);

		((ImageButton) dialog.findViewById(R.id.btnChatOnlineSettings))
			.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				GameActivity owner = activity;
				// Without room info the settings dialog is not opened. If the activity is not an
				// OnlineGameBase, this cast throws ClassCastException.
				if(((OnlineGameBase)owner).roomInfo == null)
					return;
				ChatSettingsDialog	dlg = new ChatSettingsDialog(context);
				LinearLayout	list = (LinearLayout) dlg.findViewById(R.id.listPanel);
				AppSettings settings = owner.settings;
				String	roomId = ((OnlineGameBase)owner).roomInfo.id;
				Set<String> blackList = settings.getChatBlackList();
				Button addButton = null;
				TextView	emptyMessage = null;
				// When the blacklist is empty, a hint row is added and kept in emptyMessage, which
				// is passed to AddWordClickListener. Otherwise emptyMessage stays null and each
				// word gets its own row.
				if(blackList.size() == 0) {
					// show a hint when the list is empty
					LinearLayout.LayoutParams	iparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					emptyMessage = new TextView(context);
					emptyMessage.setLayoutParams(iparams);
					emptyMessage.setTextColor(0xFF481313);
					emptyMessage.setBackgroundColor(0x22000000);
					int padding = (int) DisplayUtils.dpToPx(3.0F, context);
					emptyMessage.setPadding(padding, padding, padding, padding);
					emptyMessage.setText(R.string.term_message_empty_list);
					list.addView(emptyMessage);
				}
				else {
					Iterator<String> t = blackList.iterator();
					while(t.hasNext()) {
						ChatSettingsDialog.addWordRow(context, settings, list, t.next());
					}
				}
				addButton = (Button) dlg.findViewById(R.id.btnAdd);
				addButton.setOnClickListener(new AddWordClickListener(
					settings,
					roomId,
					emptyMessage,
					list,
					context,
					dlg));
				((Button)dlg.findViewById(R.id.btnOK)).setOnClickListener(new OkClickListener(dlg));
				CheckBox	disableChat = (CheckBox)dlg.findViewById(R.id.chDisableChat);

			// When the censor flag is set, the disable-chat box is hidden and gets no listener.
			// Otherwise it shows the inverse of the chat-enabled setting.
			if(settings.isChatCensedFlag()) {
				disableChat.setVisibility(View.GONE);
			}
			else {

				disableChat.setChecked(!settings.isChatEnabled());
				disableChat.setOnCheckedChangeListener(new DisableChatListener(settings));
			}

			CheckBox ignoreBlacklistBox = 
				(CheckBox)dlg.findViewById(R.id.chDontPlayWithPlayers);
				ignoreBlacklistBox.setChecked(settings.isIgnoringBlacklist());
				// The box shows the stored choice even when disabled, but it can be changed only
				// when the blacklist is allowed.
				ignoreBlacklistBox.setEnabled(settings.isBlacklistAllowed());
				ignoreBlacklistBox.setOnCheckedChangeListener(new BlacklistCheckListener(settings, ignoreBlacklistBox));

				dlg.show();

			}
		});
				
		((TextView)dialog.findViewById(R.id.header)).setText(R.string.term_chat_header);
		dialog.setButton(R.id.dialogButtonA, R.string.term_button_ok, new TextCallback() {
			public void accept(String text) {
				// Text goes through sendChatMessage only when online mode is on and the activity
				// is an OnlineGameBase. Every other case uses the activity's own sendChat.
				if(activity.settings.isOnlineModeOn() && activity instanceof OnlineGameBase) {
					((OnlineGameBase)activity).sendChatMessage(text);
				}
				else {
					activity.sendChat(text);
				}
			}
		});
		dialog.setButton(R.id.dialogButtonB, R.string.term_button_cancel, null);

		Button line = (Button) dialog.findViewById(R.id.chatLine1);
		// Each line reads a fixed log index from 0 to 3. A null entry leaves that button as the
		// layout defines it.
		ChatMessage m = activity.chatLog.get(0);
		if(m != null) {
			line.setVisibility(View.VISIBLE);
			line.setText(m.toString());
			line.setOnClickListener(autoDismiss);
		}
		line = (Button) dialog.findViewById(R.id.chatLine2);
		m = activity.chatLog.get(1);
		if(m != null) {
			line.setVisibility(View.VISIBLE);
			line.setText(m.toString());
			line.setOnClickListener(autoDismiss);
		}
		line = (Button) dialog.findViewById(R.id.chatLine3);
		m = activity.chatLog.get(2);
		if(m != null) {
			line.setVisibility(View.VISIBLE);
			line.setText(m.toString());
			line.setOnClickListener(autoDismiss);
		}
		line = (Button) dialog.findViewById(R.id.chatLine4);
		m = activity.chatLog.get(3);
		if(m != null) {
			line.setVisibility(View.VISIBLE);
			line.setText(m.toString());
			line.setOnClickListener(autoDismiss);
		}
		dialog.show();
	}
	public final void setButton(int target, int resKey, TextCallback listener) {

		Button button = (Button) findViewById(target);
		button.setText(resKey);
		// A null listener gives a plain close button. A non-null one gets the message field's text
		// before the dialog closes.
		button.setOnClickListener(listener == null ? new DismissListener(this, this): new SubmitListener(this, this, listener));
	}
}
