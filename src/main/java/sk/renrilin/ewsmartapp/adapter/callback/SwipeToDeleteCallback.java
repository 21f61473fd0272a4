/*
 * Lets rows of a ProductListHistoryAdapter be swiped left to delete them, drawing a red rounded
 * background and a trash icon beside the row while it moves. Dragging is disabled, and header and
 * footer rows cannot be swiped. A finished swipe passes the row's adapter position to deleteItem.
 */
package sk.renrilin.ewsmartapp.adapter.callback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.ProductListHistoryAdapter;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private ProductListHistoryAdapter mAdapter;
    private Drawable icon;
    private final  Context mContext;

    public SwipeToDeleteCallback(Context context, ProductListHistoryAdapter adapter) {
        // No drag directions, so rows cannot be reordered, and LEFT is the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        mAdapter = adapter;
        mContext = context;
        // Loaded once and reused on every frame; onChildDraw resets its bounds.
        icon = ContextCompat.getDrawable(mContext, R.drawable.ic_swipe_trash);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The position is read when the swipe finishes, after any earlier changes to the list.
        int position = viewHolder.getAdapterPosition();
        mAdapter.deleteItem(position);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c,
                            @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive ) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        Paint p = new Paint();

        RectF background;
        // The red shape is drawn only for rightward offsets or for leftward offsets past 16 dp;
        // smaller moves draw an empty rectangle.
        if (dX > 0) {
            background = new RectF(itemView.getLeft() + px(8), itemView.getTop(), itemView.getLeft() + ((int) dX) + 2 * 8 - px(8), itemView.getBottom() - px(8));
        } else if (dX < -px(16)) {
            background = new RectF(itemView.getRight() + ((int) dX) - 2*8, itemView.getTop(), itemView.getRight() - px(8), itemView.getBottom() - px(8));
        } else {
            background = new RectF(0 , 0, 0 , 0);
        }

        p.setColor(Color.RED);
        c.drawRoundRect(background, 16, 16, p);

        // The vertical gap that centres the icon is reused as its horizontal inset.
        int icon_margin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int icon_top = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int icon_bottom = icon_top + icon.getIntrinsicHeight();

        RectF removeBackground;
        if (dX > 0) {
            int icon_left = itemView.getLeft() + icon_margin + icon.getIntrinsicWidth();
            int icon_right = itemView.getLeft() + icon_margin;
            icon.setBounds(icon_left, icon_top, icon_right, icon_bottom);
            removeBackground = new RectF(itemView.getLeft() + px(8), itemView.getTop(), itemView.getLeft() + ((int) dX) + 2 * 8 - px(8), itemView.getBottom() - px(8));
        } else if (dX < -px(16)) {
            // Right-aligns the icon, inset from the row's right edge by icon_margin.
            int icon_left = itemView.getRight() - icon_margin - icon.getIntrinsicWidth();
            int icon_right = itemView.getRight() - icon_margin;
            icon.setBounds(icon_left, icon_top, icon_right, icon_bottom);
            removeBackground = new RectF(itemView.getRight() + ((int) dX) - 2*8, itemView.getTop(), itemView.getRight() - px(8), itemView.getBottom() - px(8));
        } else {
            removeBackground = new RectF(0 , 0, 0 , 0);
        }

        p.setColor(Color.RED);
        c.drawRoundRect(removeBackground, 16, 16, p);
        icon.draw(c);
    }

    public float px(int dp) {
        // Converts dp to pixels with densityDpi / 160; for example, 320 dpi gives 2 pixels per dp.
        return dp * (((float) mContext.getResources().getDisplayMetrics().densityDpi) / 160);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 disables swiping for header and footer rows, so only product rows reach
        // onSwiped.
        if (viewHolder instanceof ProductListHistoryAdapter.ProductListHeaderViewHolder) return 0;
        if (viewHolder instanceof ProductListHistoryAdapter.ProductListFooterViewHolder) return 0;
        return super.getSwipeDirs(recyclerView, viewHolder);
    }
}
