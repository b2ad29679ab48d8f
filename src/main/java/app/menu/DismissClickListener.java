/*
 * Click handler that dismisses the menu dialog it was built with, whatever view was clicked.
 */
package app.menu;

import android.view.View;

public class DismissClickListener implements View.OnClickListener
{
   public DismissClickListener(MenuDialog d)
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
