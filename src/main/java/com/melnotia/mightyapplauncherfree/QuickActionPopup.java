/*
 * Builds a popup of clickable action items and shows it beside an anchor view, with an arrow
 * pointing at the anchor. addItem appends each item view to the tracks container, adding a
 * separator before every item after the first when horizontal. show measures the content, picks a
 * side of the anchor, sizes the scroller, places the arrow, chooses an animation and displays the
 * popup. Item clicks set dismissed before dismissing, so onDismiss skips the dismiss callback for
 * them.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu of action items with an arrow pointing at the anchor view
 */
public class QuickActionPopup extends PopupHelper implements PopupWindow.OnDismissListener {
	private LayoutInflater inflater;
	private ViewGroup trackContainer;

	private List items = new ArrayList();

	/**
	 * Set by an item click just before dismissal and cleared by show; onDismiss calls the dismiss
	 * listener only while it is false.
	 */
	boolean dismissed;
	private PopupDismissListener dismissListener;

	private View contentView2;
	private ImageView arrowUp;
	private ImageView arrowDown;
	private ScrollView scroller;
	private int animationMode;
	/**
	 * Child index in trackContainer for the next view. It grows once per item and once per
	 * separator, so it runs ahead of itemCount.
	 */
	private int insertIndex;
  private int orientation; // The popup orientation:
  /**
   * Zero until the first show caches the measured width; later shows reuse that width even if
   * items were added since.
   */
  private int popupWidth = 0;
  private int itemCount;
	
	ActionItemSelectedListener itemListener;

	/**
	 * Constructor
	 * @param context, the context
	 * @param orientation, 0 is horizontal, 1 is vertical
	 */
	public QuickActionPopup(Context context, int _orientation) {
		super(context);

    // Determine orientation:
    orientation=_orientation;

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (orientation==0){ // Horizontal:
      inflateLayout(R.layout.popup_horizontal);
    }else{
      inflateLayout(R.layout.popup_vertical);
    }

    animationMode = 5;
		itemCount=0;
	}
	
	    /**
	     * Shows the chosen arrow and hides the other. The margin centres the arrow on arrowPos:
	     * for example, arrowPos 100 with a 20 px arrow gives leftMargin 90.
	     */
	    private void positionArrow(int arrowResId, int arrowPos) {

	        View showArrow = (arrowResId == R.id.arrow_up) ? arrowUp : arrowDown;
	        View hideArrow = (arrowResId == R.id.arrow_up) ? arrowDown : arrowUp;
	        
	        final int arrowWidth = arrowUp.getMeasuredWidth();
	        showArrow.setVisibility(View.VISIBLE);
	        
	        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();
	        
	        param.leftMargin = arrowPos - arrowWidth / 2;
	        
	        hideArrow.setVisibility(View.INVISIBLE);

	    }

	    /**
	     * Mode 5, the one the constructor sets, picks left, centre or right growth from where the
	     * arrow falls; modes 1 to 4 fix the direction.
	     */
	    private void setAnimationForPosition(int screenWidth, int requestedX, boolean onTop) {

	        int arrowPos = requestedX - arrowUp.getMeasuredWidth()/2;
	        
	        switch (animationMode) {
	        case 1: // Grow from left
	        	popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
	            break;
	            
	        case 2: // Grow from right
	        	popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
	            break;
	            
	        case 3: // Grow from center
	        	popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
	        	break;
	            
	        case 4: // Reflect
	        	popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
	        	break;
	            
	        case 5: // Pick by the arrow position
	        	// With a 480 px screen the quarter is 120: arrowPos up to 120 grows from the left,
	        	// 121 to 359 from the centre, and 360 or more from the right.
	        	if (arrowPos <= screenWidth/4) {
	        		popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
		        } else if (arrowPos > screenWidth/4 && arrowPos < 3 * (screenWidth/4)) {
		        	popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
		        } else {
		        	popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
		        }
	        	break;
	        }
	    }

	/**
	 * Get the action item at the given index
	 *  @param index
	 */
	public ActionItem getItem(int index) {
		return (ActionItem) items.get(index);
	}
	
	/**
	 * set listener on an item selected on the quick menu
	 * @param listener
	 */
	public void setOnItemSelectedListener(ActionItemSelectedListener listener) {
		itemListener = listener;
	}
	
	/**
	 * set on dismiss event
	 * @param listener
	 */
	public void setOnDismissListener(PopupDismissListener listener) {
		// Hands this popup to the inherited setOnDismissListener overload; its onDismiss then
		// forwards to the given listener only when no item click caused the close.
		setOnDismissListener(this);
		dismissListener = listener;
	}

	public void addItem(ActionItem action) {
		items.add(action);
		
		String title2 = action.getTitle();
		Drawable icon2 = action.getIcon();
		View container2;

    // based on the orientation of the view:
    if (orientation==0) { // Horizontal is 0
      container2 = inflater.inflate(R.layout.action_item_vertical, null);
    } else {
      container2 = inflater.inflate(R.layout.action_item_vertical, null);
    }			
		
		ImageView img2 = (ImageView)container2.findViewById(R.id.iv_icon);
		TextView text2 = (TextView)container2.findViewById(R.id.tv_title);
		
		if (icon2 != null) {
			img2.setImageDrawable(icon2);
		} else {
			img2.setVisibility(View.GONE);
		}
		
		if (title2 != null) {
			text2.setText(title2);
		} else {
			text2.setVisibility(View.GONE);
		}
		
		// Taken before itemCount grows, so the first item gets position 0, the same as its index
		// in items, which getItem relies on.
		final int pos =  itemCount;
		final int actionId = action.getId();
		
		container2.setOnClickListener(new ActionItemClickListener(this,pos, actionId));

		//Set focus
		container2.setFocusable(true);
		container2.setClickable(true);
		
		// Horizontal example: item 0 goes to child 0, separator and item 1 go to children 1 and 2,
		// and separator and item 2 go to children 3 and 4.
		if ((orientation==0) && (itemCount != 0)) {
      // Add the separator if is horizontal and is not first item:
      View separator = inflater.inflate(R.layout.horiz_separator, null);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      separator.setLayoutParams(params);
      separator.setPadding(5, 0, 5, 0);
      trackContainer.addView(separator, insertIndex);
      insertIndex++;
		}
		
		trackContainer.addView(container2, insertIndex);
		
		itemCount++;
		insertIndex++;
	}

	/**
	 * show and addItem use the views found here, so this must run before either; the constructor
	 * calls it.
	 */
	public void inflateLayout(int resourceId) {
		contentView2 = inflater.inflate(resourceId, null);
		trackContainer = (ViewGroup) contentView2.findViewById(R.id.tracks);
		arrowDown = (ImageView) contentView2.findViewById(R.id.arrow_down);
		arrowUp = (ImageView) contentView2.findViewById(R.id.arrow_up);

		scroller = (ScrollView) contentView2.findViewById(R.id.scroller);
		
		contentView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    
		setContentView(contentView2);
	}

    public void show (View anchor) {

        show();
        // Cleared so that a later dismissal not caused by an item click reaches the dismiss
        // listener.
        dismissed = false;
        
        int xPos, yPos, arrowPos;
        
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] 
                        + anchor.getHeight());

        contentView2.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int rootHeight     = contentView2.getMeasuredHeight();

            if (popupWidth==0){
              // Measure the width only the first time:
              popupWidth = contentView2.getMeasuredWidth();
            }
        
        int screenWidth    = windowManager.getDefaultDisplay().getWidth();
        int screenHeight    = windowManager.getDefaultDisplay().getHeight();
        
        //automatically get X coord of popup (top left)
        if ((anchorRect.left + popupWidth) > screenWidth) {
            // The popup would pass the right edge, so its right edge is aligned with the anchor's
            // and clamped at 0. For example, screen 480, anchor left 400 and width 60, and popup
            // 200 give xPos 260.
            xPos = anchorRect.left - (popupWidth - anchor.getWidth());
            xPos = (xPos < 0) ? 0 : xPos;
                                                
            // The arrow offset is the anchor's centre measured from the popup's left edge; in the
            // example, 430 - 260 = 170.
            arrowPos = anchorRect.centerX() - xPos;
                        
        } else {
            // A wider anchor centres the popup on it; otherwise the popup starts at the anchor's
            // left edge.
            if (anchor.getWidth() > popupWidth) {
                xPos = anchorRect.centerX() - (popupWidth/2);
            } else {
                xPos = anchorRect.left;
            }
            
            arrowPos = anchorRect.centerX() - xPos;
        }
        
        int dyTop            = anchorRect.top;
        int dyBottom        = screenHeight - anchorRect.bottom;

        // The side with more room wins; a tie puts the popup below.
        boolean onTop        = (dyTop > dyBottom) ? true : false;

        if (onTop) {
            // Too tall for the space above: the popup is pinned at y 15 and the scroller is cut to
            // that space minus the anchor's height.
            if (rootHeight > dyTop) {
                yPos = 15;
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyTop - anchor.getHeight();
            } else {
                yPos = anchorRect.top - rootHeight;
            }
        } else {
            yPos = anchorRect.bottom;
            
            // Below the anchor, only the scroller height is limited, to the space under the
            // anchor.
            if (rootHeight > dyBottom) { 
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyBottom;
            }
        }

        int arrowId = 0;
        
        if (onTop) {
            arrowId = R.id.arrow_down;
        } else {
            arrowId = R.id.arrow_up;
        }

        positionArrow(arrowId, arrowPos);
        // The animation uses the anchor's centre x rather than arrowPos.
        setAnimationForPosition(screenWidth, anchorRect.centerX(), onTop);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }

    @Override
    public void onDismiss() {
        if (!dismissed) {
            if (dismissListener != null) {
                dismissListener.onPopupDismissed();
            }
        }
    }
}
