/*
 * Lets the user manage a set of selected columns: a drag-and-drop list of chosen entries above a
 * grid of every entry read from the AllColumn.json asset. Outside edit mode a tap on either view
 * opens the entry's activity by class name, limited to ids 3, 5 and 9 when the "pay" extra is
 * false. In edit mode grid taps append an entry and list taps remove one, each with a bitmap
 * snapshot flown between the two views. listSelect is the shared working copy: both tap handlers
 * edit it, the adapter replaces it after a drag, and leaving edit mode saves its names
 * comma-joined under "selectColumn" and posts a refresh event.
 */
package net.belrobex.library.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.adapter.AllColumnAdapter;
import net.belrobex.library.adapter.SelectColumnAdapter;
import net.belrobex.library.adapter.TileView;
import net.belrobex.library.config.EventBusConfig;
import net.belrobex.library.entitys.TitleEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.AssetsUtils;
import net.belrobex.library.utils.GsonUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.column.DragDropListView;
import net.belrobex.library.widget.column.IDragEntity;
import net.belrobex.library.widget.column.adapter.AbsTileAdapter;
import net.belrobex.library.widget.custom.CustomGridView;

public class ColumnActivity extends BaseActivity implements View.OnClickListener, AbsTileAdapter.DragDropListener {

    private CustomGridView allColumn;
    private DragDropListView dragDropView;

    private TextView tvTitle, tvRight;
    private ImageView ivLeft;

    private AllColumnAdapter allColumnAdapter;
    private SelectColumnAdapter selectColumnAdapter;

    /**
     * Toggled by the right title button; decides whether taps edit the selection or launch
     * activities.
     */
    private boolean isEdit = false;
    /**
     * Ordered selection; this order is what gets saved and later restored.
     */
    private List<IDragEntity> listSelect = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_column;
    }

    @Override
    public void initView() {
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRight = (TextView) findViewById(R.id.tvRight);
        allColumn = (CustomGridView) findViewById(R.id.allColumn);
        dragDropView = (DragDropListView) findViewById(R.id.dragDropView);

        tvTitle.setText("全部应用");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setOnClickListener(this);

        // Seeded from preferences before the adapter is built, so the list shows the saved
        // selection on first layout.
        listSelect.addAll(getSelectList());

        selectColumnAdapter = new SelectColumnAdapter(this, this, new TileView.OnSelectedListener() {
            @Override
            public void onTileSelected(final IDragEntity entity) {
                if (isEdit) {
                    // The entry with id 1 can never be removed from the selection.
                    if (((TitleEntity) entity).getId() != 1) {
                        View view = null;
                        for (int i = 0; i < listSelect.size(); i++) {
                            if (((TitleEntity) listSelect.get(i)).getId() == ((TitleEntity) entity).getId()) {
                                // The child is fetched before removal so a snapshot of it can fly
                                // back to the grid; children count from the first visible tile.
                                view = dragDropView.getChildAt(i - dragDropView.getFirstVisiblePosition());
                                listSelect.remove(i);
                            }
                        }
                        selectColumnAdapter.setData(listSelect);

                        // The snapshot is taken from the list row fetched above, before the
                        // adapter redraws.
                        ImageView ivMove = getView(view);
                        if (ivMove != null) {
                            int[] startLocation = new int[2];
                            view.getLocationInWindow(startLocation);
                            // The 50 ms delay lets the list and grid lay out after setData before
                            // the end position is measured.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int[] endLocation = new int[2];
                                    // Finds the grid entry with the same id and uses its adapter
                                    // position directly as the child index to read the flight
                                    // target.
                                    for (int i = 0; i < allColumnAdapter.getCount(); i++) {
                                        if (entity.getId() == ((TitleEntity) allColumnAdapter.getItem(i)).getId()) {
                                            allColumn.getChildAt(i).getLocationInWindow(endLocation);
                                            MoveAnim(ivMove, startLocation, endLocation, selectColumnAdapter.getCount() - 1);
                                        }
                                    }
                                }
                            }, 50);
                        }
                    }
                } else {
                    // The "pay" extra defaults to true, so an intent without it opens every entry.
                    if (getIntent().getBooleanExtra("pay", true)) {
                        try {
                            // The class name from the JSON entry is resolved by reflection; an
                            // unknown name is only logged and nothing opens.
                            startActivity(new Intent(ColumnActivity.this, Class.forName(((TitleEntity) entity).getClassName())));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With "pay" false only entries with id 3, 5 or 9 open; taps on others do
                        // nothing.
                        if (((TitleEntity) entity).getId() == 3 ||
                                ((TitleEntity) entity).getId() == 5 ||
                                ((TitleEntity) entity).getId() == 9) {
                            try {
                                startActivity(new Intent(ColumnActivity.this, Class.forName(((TitleEntity) entity).getClassName())));
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        dragDropView.setVerticalScrollBarEnabled(false);
        dragDropView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
        dragDropView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        selectColumnAdapter.setData(listSelect);
        dragDropView.getDragDropController().addOnDragDropListener(selectColumnAdapter);

        ImageView dragShadowOverlay = (ImageView) findViewById(R.id.tile_drag_shadow_overlay);
        dragDropView.setDragShadowOverlay(dragShadowOverlay);

        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        controller.setDelay(0);
        dragDropView.setLayoutAnimation(controller);

        dragDropView.setAdapter(selectColumnAdapter);
        allColumnAdapter = new AllColumnAdapter(this, selectColumnAdapter);
        allColumnAdapter.setList(getAllList());
        allColumn.setAdapter(allColumnAdapter);
        allColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                TitleEntity titleEntity = (TitleEntity) allColumnAdapter.getItem(position);
                if (isEdit) {
                    // Names, not ids, decide membership, so a tap on an entry already selected
                    // changes nothing.
                    if (!checkData(titleEntity.getName())) {
                        listSelect.add(allColumnAdapter.getItem(position));
                        selectColumnAdapter.setData(listSelect);
                        // The newly appended last tile is marked with false until the flight ends;
                        // MoveAnim's end callback marks it true again.
                        selectColumnAdapter.setVisiblePosition(selectColumnAdapter.getCount() - 1, false);
                        allColumnAdapter.notifyDataSetChanged();

                        final ImageView ivMove = getView(view);
                        if (ivMove != null) {
                            int[] startLocation = new int[2];
                            view.getLocationInWindow(startLocation);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int[] endLocation = new int[2];
                                    // The target is the last visible row of the list, where the
                                    // appended entry is expected after the delay.
                                    dragDropView.getChildAt(dragDropView.getLastVisiblePosition() - dragDropView.getFirstVisiblePosition()).getLocationInWindow(endLocation);
                                    MoveAnim(ivMove, startLocation, endLocation, selectColumnAdapter.getCount() - 1);
                                }
                            }, 50);
                        }
                    }
                } else {
                    if (getIntent().getBooleanExtra("pay", true)) {
                        try {
                            startActivity(new Intent(ColumnActivity.this, Class.forName(titleEntity.getClassName())));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (titleEntity.getId() == 3 ||
                                titleEntity.getId() == 5 ||
                                titleEntity.getId() == 9) {
                            try {
                                startActivity(new Intent(ColumnActivity.this, Class.forName(titleEntity.getClassName())));
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Flies a snapshot between two window positions: the image is put in a fresh full-screen layer
     * on the decor view and translated over 300 ms from startLocation to endLocation, both taken
     * from getLocationInWindow. fillAfter is false, so nothing stays drawn once it ends; the end
     * callback empties the layer, marks the last selected tile with true and redraws the grid.
     */
    private void MoveAnim(ImageView ivMove, int[] startLocation, int[] endLocation, final int position) {
        final LinearLayout viewGroup = getMoveViewGroup();
        viewGroup.addView(ivMove);
        TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0],
                startLocation[1], endLocation[1]);
        moveAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(moveAnimation);
        ivMove.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeAllViews();
                selectColumnAdapter.setVisiblePosition(selectColumnAdapter.getCount() - 1, true);
                allColumnAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Copies the drawing cache into a new bitmap before the cache is turned off and destroyed, so
     * the returned ImageView keeps a picture of the view even after the view itself changes.
     */
    private ImageView getView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        view.destroyDrawingCache();
        return iv;
    }

    /**
     * Each call attaches a new match-parent LinearLayout to the window's decor view, so a snapshot
     * placed in it is drawn above the whole activity.
     */
    private LinearLayout getMoveViewGroup() {
        ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(this);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }

    /**
     * Returns true when any entry held by the selection adapter has exactly this name; it scans
     * the adapter's entries, not listSelect.
     */
    public boolean checkData(String name) {
        boolean isFlag = false;
        for (int i = 0; i < selectColumnAdapter.getmDragEntries().size(); i++) {
            if (((TitleEntity) selectColumnAdapter.getmDragEntries().get(i)).getName().equals(name)) {
                isFlag = true;
            }
        }
        return isFlag;
    }

    @Override
    public void business() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.tvRight) {
            if (isEdit) {
                tvRight.setText("编辑");
                isEdit = false;
                allColumnAdapter.setEdit(false);
                selectColumnAdapter.setEdit(false);
                // Names are joined with commas in list order, e.g. entries A, B, C give "A,B,C";
                // an empty selection saves an empty string, which getSelectList reads back as no
                // selection.
                String str = "";
                for (int i = 0; i < listSelect.size(); i++) {
                    str = str + ((TitleEntity) listSelect.get(i)).getName();
                    if (i != listSelect.size() - 1) {
                        str += ",";
                    }
                }
                PreferencesUtils.saveString(this, "selectColumn", str);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Listeners for RESH_COLUMN can reload their columns from the string just
                        // saved.
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_COLUMN);
                    }
                });
            } else {
                // Entering edit mode only switches the label and both adapters' edit flags;
                // nothing is saved until the next tap.
                tvRight.setText("完成");
                isEdit = true;
                allColumnAdapter.setEdit(true);
                selectColumnAdapter.setEdit(true);
            }
        }
    }

    /**
     * Rebuilds the saved selection by splitting the stored string on commas and, for each name in
     * stored order, adding every asset entry with that name. Names no longer in the asset are
     * dropped, and a missing or empty preference gives an empty list.
     */
    public List<IDragEntity> getSelectList() {
        List<IDragEntity> list = new ArrayList<>();
        String selectName = PreferencesUtils.getStringValues(this, "selectColumn");
        if (!TextUtils.isEmpty(selectName)) {
            String[] name = selectName.split(",");
            ArrayList<TitleEntity> listAll = getAllList();
            for (int i = 0; i < name.length; i++) {
                for (int j = 0; j < listAll.size(); j++) {
                    if (name[i].equals(listAll.get(j).getName())) {
                        list.add(listAll.get(j));
                    }
                }
            }
        }
        return list;
    }

    /**
     * Reads and parses the asset on each call; any read or parse exception is logged and leaves
     * the list empty, so both views then show nothing.
     */
    public ArrayList<TitleEntity> getAllList() {
        ArrayList<TitleEntity> list = new ArrayList<>();
        try {
            String str = AssetsUtils.readTxtFile(this, "AllColumn.json");
            if (!TextUtils.isEmpty(str)) {
                list.addAll(GsonUtils.jsonToList(str, TitleEntity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public DragDropListView getDragDropListView() {
        return dragDropView;
    }

    @Override
    public void onDataSetChangedForResult(ArrayList<IDragEntity> list) {
        // After a drag the adapter reports its reordered entries; replacing listSelect's contents
        // keeps that order for the next save.
        listSelect.clear();
        listSelect.addAll(list);
    }
}
