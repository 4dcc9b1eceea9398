/*
 * Shows the device's images from MediaStore in a grid, newest first by date taken, and hands the
 * chosen images to other screens through the event bus. Callers start it with startSelectImage,
 * which stores the limit, the mode and a selectType tag as intent extras. initView reads those
 * extras and creates the adapter, and business fills that adapter and wires the item clicks, so
 * initView must run first. In single mode a tap sends the tapped image at once; in multi mode taps
 * toggle entries in listSelect, and the send button or the preview screen uses that list. Incoming
 * events carrying the same selectType close the screen.
 */
package net.belrobex.library.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.adapter.SelectImageAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.widget.custom.ToastUtils;

public class SelectImageActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivLeft;
    private TextView tvTitle, tvRight;
    private GridView selectImg;

    private SelectImageAdapter selectImageAdapter;
    private boolean isMultiSelect = false;
    /**
     * Overwritten in initView by the "maxNum" extra, which defaults to 0 rather than 1.
     */
    private int number = 1;// 限制数量
    private TextView btnPreview;
    /**
     * Shared by the click handler, the send button and the preview button, and passed itself
     * inside each posted event, so it holds the current selection in insertion order.
     */
    private List<ImageEntity> listSelect = new ArrayList<>();
    /**
     * Indexes 0 to 2 are read by position in getPhotos, so reordering this array changes which
     * column goes into each ImageEntity field.
     */
    private final String[] IMAGE_PROJECTION = { // 查询图片需要的数据列
            MediaStore.Images.Media.DATA,// 图片的真实路径
            MediaStore.Images.Media.DISPLAY_NAME,// 图片的显示名称
            MediaStore.Images.Media.DATE_ADDED,// 图片被添加的日期
            MediaStore.Images.Media._ID// 图片id
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_image;
    }

    @Override
    public void initView() {
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRight = (TextView) findViewById(R.id.tvRight);
        selectImg = (GridView) findViewById(R.id.selectImg);
        btnPreview = (TextView) findViewById(R.id.btnPreview);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(this);
        tvTitle.setText(R.string.multi_select);
        tvRight.setText(R.string.send);

        btnPreview.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        selectImageAdapter = new SelectImageAdapter(this);
        selectImg.setAdapter(selectImageAdapter);
        // With the default of 0 in multi mode, every new selection hits the limit check in
        // business, so callers must pass a positive maxNum.
        number = getIntent().getIntExtra("maxNum", 0);
        isMultiSelect = getIntent().getBooleanExtra("isMultiSelect", false);
        // The preview and send buttons are only shown in multi mode; single mode finishes on the
        // first tap instead.
        if (isMultiSelect) {
            btnPreview.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            btnPreview.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void business() {
        // Runs the MediaStore query on the calling thread before the grid gets its list.
        List<ImageEntity> list = getPhotos();
        selectImageAdapter.setList(list);
        selectImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isMultiSelect) {
                    btnPreview.setVisibility(View.VISIBLE);
                    // Membership uses List.contains, so it depends on ImageEntity's equals; a
                    // tapped selected image is removed and unmarked.
                    if (listSelect.contains(selectImageAdapter.getItem(position))) {
                        listSelect.remove(selectImageAdapter.getItem(position));
                        selectImageAdapter.getItem(position).setSelect(false);
                    } else {
                        // The limit is reached when the count equals number: with maxNum 3 and
                        // three images chosen, a fourth tap only shows a toast and returns,
                        // leaving the list and labels unchanged.
                        if (number == listSelect.size()) {
                            ToastUtils.showToast(R.string.select_max_number);
                            return;
                        } else {
                            listSelect.add(selectImageAdapter.getItem(position));
                            selectImageAdapter.getItem(position).setSelect(true);
                        }
                    }
                    // Labels show counts while anything is chosen, e.g. 2 of 9 fills
                    // confirm_number with "2" and "9"; they fall back to the plain texts when the
                    // list empties.
                    if (listSelect.size() > 0) {
                        tvRight.setText(getResources().getString(R.string.confirm_number, String.valueOf(listSelect.size()), String.valueOf(number)));
                        btnPreview.setText(getResources().getString(R.string.preview_number, String.valueOf(listSelect.size())));
                    } else {
                        tvRight.setText(getResources().getString(R.string.send));
                        btnPreview.setText(getResources().getString(R.string.preview));
                    }
                    // Needed because setSelect changes the entity flags without telling the
                    // adapter, and the grid would otherwise keep the old check marks.
                    selectImageAdapter.notifyDataSetChanged();
                } else {
                    // Cleared so the posted list holds only the tapped image.
                    listSelect.clear();
                    btnPreview.setVisibility(View.GONE);
                    listSelect.add(selectImageAdapter.getItem(position));
                    // The event's type comes from the "selectType" extra (default 0), letting the
                    // receiver tell which caller's selection this is.
                    EventBusEntity eventBusEntity = new EventBusEntity(getIntent().getIntExtra("selectType", 0), listSelect);
                    EventBusUtils.getInstance().sendEventBus(eventBusEntity);
                    finish();
                }
            }
        });
    }

    /**
     * Single entry point that sets the three extras this activity reads; any other launch gets the
     * defaults 0, false and 0.
     */
    public static void startSelectImage(Context context, int maxNum, boolean isMultiSelect, int selectType) {
        Intent intent = new Intent(context, SelectImageActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("maxNum", maxNum);
        intent.putExtra("isMultiSelect", isMultiSelect);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.tvRight) {
            // Posts whatever is currently selected, which can be an empty list, then closes.
            EventBusEntity eventBusEntity = new EventBusEntity(getIntent().getIntExtra("selectType", 0), listSelect);
            EventBusUtils.getInstance().sendEventBus(eventBusEntity);
            finish();
        } else if (v.getId() == R.id.btnPreview) {
            // Opens the preview with the same list and the same selectType.
            CheckImageActivity.startCheckImage(SelectImageActivity.this, listSelect, getIntent().getIntExtra("selectType", 0));
        }
    }

    private List<ImageEntity> getPhotos() {
        List<ImageEntity> list = new ArrayList<>();
        // No selection filter is given, so every external image row is returned, sorted by
        // DATE_TAKEN descending.
        Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            // 获取图片的路径
            String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
            // 获取图片的名称
            String name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
            // 获取图片时间
            long time = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
            // Only path, name and date added are kept from each row.
            list.add(new ImageEntity(path, name, time));
        }
        // Closed after the loop; the cursor is not reused.
        cursor.close();
        return list;
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        // Closes this screen when another part of the app posts an event tagged with this screen's
        // selectType.
        if (eventBusEntity.getType() == getIntent().getIntExtra("selectType", 0)) {
            this.finish();
        }
    }
}
