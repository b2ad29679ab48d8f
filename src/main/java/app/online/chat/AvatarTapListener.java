package app.online.chat;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image picker, asking for a 256x256 crop; the result comes back with request code
 * 10003 to BaseMatchActivity.onAvatarPicked.
 */
public class AvatarTapListener implements View.OnClickListener {
	public final BaseMatchActivity owner;
	public final PersonalInfoDialog dialog;

	public AvatarTapListener(BaseMatchActivity owner, PersonalInfoDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
				.putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
				.putExtra("outputX", 256).putExtra("outputY", 256).putExtra("return-data", true);
		dialog.dismiss();
		owner.activity.startActivityForResult(intent, 10003);
	}
}
