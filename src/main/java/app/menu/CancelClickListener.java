/*
 * Click handler that closes its menu dialog; MenuDialog attaches one to the cancel button.
 */
package app.menu;

import android.view.View;

public class CancelClickListener implements View.OnClickListener
{
   public CancelClickListener(MenuDialog d)
   {
      dialog=d;
   }
   
   @Override
   public void onClick(View view)
   {
      dialog.dismiss();
   }
   
   public final MenuDialog dialog;
}
