/*
 * Builds a menu dialog of up to nine item buttons, filled in slot order with nextButtonIndex as
 * the shared cursor. With pageSize set, slots from pageSize-1 onward are not revealed, and a tenth
 * "more" button pages through them via pageOffset. Clicking an item reports its slot and option to
 * selectListener and closes the dialog. Without a select listener, confirmListener decides whether
 * the dialog closes. setSelectListener also wires the cancel button and shows the dialog.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.BaseDialog;
import app.ui.R;
import app.util.StringUtils;

public class MenuDialog extends BaseDialog
{
   public MenuDialog(Context context)
   {
      super(context,R.layout.menu_dialog,R.drawable.bkg_control_box);
   }
   
   /**
    * Besides storing the listener, this wires the cancel button and shows the dialog, so
    * show(listener) is the same call.
    */
   public void setSelectListener(OnItemClickListener listener)
   {
      selectListener=listener;
      ((Button)findViewById(R.id.dialogButtonCancel)).setOnClickListener(new CancelClickListener(this));
      
      show();
   }
   
   public void show(OnItemClickListener listener)
   {
      setSelectListener(listener);
   }
   
   public Button addItem(int textId)
   {
      return addButton(textId);
   }
   
   public void setDescription(String s)
   {
      if(StringUtils.isEmpty(s))
      {
         return;   
      }
      
      TextView textView=(TextView)findViewById(R.id.description);
      textView.setText(s);
      textView.setVisibility(View.VISIBLE);
   }
   
   /**
    * Maps slots 0 to 8 onto menuButton1 to menuButton9; any other index yields null, capping the
    * menu at nine items.
    */
   public final Button getButton(int index)
   {
      int buttonResourceId;
      
      switch(index)
      {
      case 0:
         buttonResourceId=R.id.menuButton1;
         break;
      
      case 1:
         buttonResourceId=R.id.menuButton2;
         break;
      
      case 2:
         buttonResourceId=R.id.menuButton3;
         break;
      
      case 3:
         buttonResourceId=R.id.menuButton4;
         break;
      
      case 4:
         buttonResourceId=R.id.menuButton5;
         break;
      
      case 5:
         buttonResourceId=R.id.menuButton6;
         break;
      
      case 6:
         buttonResourceId=R.id.menuButton7;
         break;
      
      case 7:
         buttonResourceId=R.id.menuButton8;
         break;
      
      case 8:
         buttonResourceId=R.id.menuButton9;
         break;
      
      default:
         return null;
      }
      
      return (Button)findViewById(buttonResourceId);
   }
   
   /**
    * Fills the next free slot and returns null once nine slots are used. A positive textId is set
    * as the text resource and sent to the listener as the option.
    */
   public Button addButton(int textId)
   {
      Button b=getButton(nextButtonIndex);
      
      // Past slot 8 no button exists, so nothing is added and nextButtonIndex stays put.
      if(b==null)
      {
         return null;         
      }
      
      // With pageSize 4, slots 0 to 2 are made visible here; slot 3 onward isn't, and brings up
      // the more button instead.
      if(!isMoreSlot(nextButtonIndex))
      {
         b.setVisibility(View.VISIBLE);         
      }
      
      else
      {
         addMoreButton();
      }
           
      // Zero or negative keeps the button's existing text, but the id is still passed on as the
      // option.
      if(textId>0)
      {
         b.setText(textId);
      }
      
      b.setOnClickListener(new MenuItemClickListener(this,nextButtonIndex,textId));
            
      ++nextButtonIndex;
      
      return b;
   }
   
   public Button addTextButton(final String s)
   {
      Button b=getButton(nextButtonIndex);
      
      if(b==null)
      {
         return null;         
      }
      
      if(!isMoreSlot(nextButtonIndex))
      {
         b.setVisibility(View.VISIBLE);         
      }
      
      else
      {
         addMoreButton();
      }
           
      b.setText(s);
      
      b.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View view)
         {
            if(selectListener!=null)
            {
               selectListener.onItemClick(buttonIndex,0);
            }
            
            else if(confirmListener==null||!confirmListener.onItemConfirm(buttonIndex,0))
            {
               // Without a select listener, a missing or refusing confirm listener leaves the
               // dialog open.
               return;
            }
            
            dismiss();
         }
         
         // Initialised when the listener is built, so it captures the slot before nextButtonIndex
         // is incremented below.
         private final int buttonIndex=nextButtonIndex;
      });
            
      ++nextButtonIndex;
      
      return b;
   }
   
   // The last slot of a page is taken by the "more" button
   public final boolean isMoreSlot(int buttonIndex)
   {
      return pageSize>0&&buttonIndex>=pageSize-1;
   }
   
   public final void addMoreButton()
   {
      // When disabled, no more button appears, so overflow slots get no way to be paged in.
      if(moreDisabled)
      {
         return;         
      }
      
      Button button=(Button)findViewById(R.id.menuButton10);
      
      button.setVisibility(View.VISIBLE);
      button.setText(R.string.term_button_more);
      
      button.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View view)
         {
            // Advance to the next page of buttons, wrapping back to the first page
            int offset=pageOffset+pageSize-1;
            
            // Example with pageSize 4 and seven items: pageOffset goes from 0 to 3, then to 4
            // (clamped so the last page ends on slot 6), then wraps back to 0.
            if(offset>=nextButtonIndex)
            {
               offset=0;
            }
            
            else if(offset+pageSize-1>nextButtonIndex)
            {
               // Pulls the page back so its last visible slot is nextButtonIndex-1, the last item
               // added.
               offset=nextButtonIndex-1-pageSize+2;               
            }
            
            pageOffset=offset;
            
            // Each page shows pageSize-1 items, one fewer than pageSize because the more button
            // takes the last position.
            int viewEnd=pageOffset+pageSize-2;
                        
            // Visits slots 0 to maxButtons-2, which with the default 10 are exactly the nine item
            // buttons.
            for(int i=0;i<maxButtons-1;++i)
            {
               if(i<pageOffset||i>viewEnd)
               {
                  getButton(i).setVisibility(View.GONE);
               }
               
               else
               {
                  getButton(i).setVisibility(View.VISIBLE);
               }
            }            
         }
      });
   }
   
   public int maxButtons=10;
   public int nextButtonIndex=0;
   /**
    * Items per page including the more button; 0 means no paging.
    */
   public int pageSize=0;
   public OnItemClickListener selectListener=null;
   public OnItemConfirmListener confirmListener=null;
   public boolean moreDisabled=false;
   
   public int pageOffset=0;
}
