/*
 * Receives the slot index and option of a clicked menu item.
 */
package app.menu;

public interface OnItemClickListener
{
   void onItemClick(int buttonIndex,int textId);
}
