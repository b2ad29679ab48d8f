package app.menu;

import android.view.View;

/**
 * Carries the slot index and the option from addButton, both passed unchanged to whichever
 * listener is set.
 */
public class MenuItemClickListener implements View.OnClickListener
{
   public MenuItemClickListener(MenuDialog d, int idx, int textId)
   {
      dialog=d;
      index=idx;
      option=textId;
   }
   
   // The dialog closes after a select callback, or when the confirm listener accepts the item
   @Override
   public void onClick(View view)
   {
      if(dialog.selectListener!=null)
      {
         dialog.selectListener.onItemClick(index,option);
      }
      
      else if(dialog.confirmListener==null||!dialog.confirmListener.onItemConfirm(index,option))
      {
         // With no select listener, and no confirm listener or a refusal, the dialog stays open.
         return;
      }
      
      dialog.dismiss();
   }
   
   public final MenuDialog dialog;
   public final int index;
   public final int option;
}
