/*
 * Decides for a clicked item whether the menu closes; true closes it.
 */
package app.menu;

public interface OnItemConfirmListener
{
   boolean onItemConfirm(int buttonIndex,int textId);
}
