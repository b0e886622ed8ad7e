/*
 * Shows a black surface on which twenty copies of the app's icon drawable are launched one at a
 * time, by a center-key press or a touch-down, and then moved on each tick. A launch takes the
 * head of stack, records the current frameCount as its base, places it near the top-right corner
 * and appends it to alives. Once the surface exists, a single-thread executor ticks every 200 ms:
 * it calls move on each live component, redraws, then advances frameCount. Each draw pass returns
 * to the end of stack any component whose bounds have left the canvas, so the twenty are reused in
 * turn.
 */
package com.talvenix;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Activity whose whole content is a single GameBoardView inside a FrameLayout; the view owns its
 * own draw loop.
 */
public class MainLoop extends Activity{

    GameBoardView gameBoard;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Yukkuri","onCreate");
        this.gameBoard = new GameBoardView();
        FrameLayout layout = new FrameLayout(this);

        layout.addView(gameBoard);
        setContentView(layout);
    }

    private class GameBoardView extends SurfaceView implements SurfaceHolder.Callback{

        /**
         * Created in surfaceCreated and shut down in surfaceDestroyed, so it is null until the
         * surface first exists.
         */
        ScheduledExecutorService executor;
        /**
         * Components waiting to launch, taken from the front and returned to the back after
         * leaving the screen, so launches cycle in order.
         */
        ArrayList<Component> stack = new ArrayList<Component>();
        /**
         * Components in flight, moved on each tick and drawn in each frame; a component moves
         * between the two lists and is in only one at a time.
         */
        ArrayList<Component> alives = new ArrayList<Component>();
        /**
         * Counts ticks at five per second and is never reset, not even when the surface is
         * recreated.
         */
        int frameCount=0;

        public GameBoardView(){
            super(MainLoop.this);

            // Registering for surface callbacks is what starts and stops the tick.
            getHolder().addCallback(this);
            setFocusable(true);
            // Focus is needed for onKeyDown to receive the center key.
            requestFocus();

            // リソースから画像を読み込む
            for(int i=0; i<20; i++){
                // Every component gets the same "icon" drawable.
                BitmapDrawable iconDrawable= (BitmapDrawable)getApplicationContext().getResources().getDrawable(getResources().getIdentifier("icon","drawable","com.talvenix"));

                Component component = new Component(iconDrawable);
                // Ids run from 0 to 19 in stack order.
                component.id=i;
                stack.add(component);
            }

        }
        // The lists are changed here on the UI thread and by the tick on the executor thread, so
        // both hold the view's lock while they do.
        @Override
        public synchronized boolean onKeyDown(int keyCode, KeyEvent event){

            switch(keyCode){
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if(!stack.isEmpty()){

                        // 先頭を取り出しalivesにアペンド
                        Component component = stack.remove(0);
                        component.baseFrameCount=frameCount;
                        // The launch point is 50 px left of the right edge and 10 px below the
                        // top.
                        component.setPosition(getWidth()-50, 10);
                        alives.add(component);
                    }
                    break;
            }

            // Other keys, such as Back, keep their default handling.
            return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || super.onKeyDown(keyCode, event);
        }

        @Override
        public synchronized boolean dispatchTouchEvent(MotionEvent ev) {

            // ボタンダウン時
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {

                // Only ACTION_DOWN launches, so one tap launches at most one component however
                // long the finger stays down.
                if(!stack.isEmpty()){
                    ////...追加のロジックはキー押下時と同じ
                    // 先頭を取り出しalivesにアペンド
                    Component component = stack.remove(0);
                    component.baseFrameCount=frameCount;
                    component.setPosition(getWidth()-50, 10);
                    alives.add(component);
                }
            }

            // Returning the default dispatch result keeps the normal touch handling.
            return super.dispatchTouchEvent(ev);
        }



        @Override
        public void draw(Canvas canvas){

            // 背景色は黒
            ShapeDrawable background = new ShapeDrawable(new RectShape());
            background.getPaint().setColor(Color.BLACK);
            background.setBounds(0, 0,getWidth(), getHeight());
            background.draw(canvas);

            // Canvasのサイズを示すRect
            Rect canvasRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());

            // aliveからremainsイテレータを作成。remainsの要素が画面外へ行ってたら、stackに移動する流れで。
            Iterator<Component> remains = alives.iterator();
            while(remains.hasNext()){
                Component remain = remains.next();
                // 描画
                remain.drawable.draw(canvas);
                if(!canvasRect.contains(remain.bounds)){
                    // 画面外ならalivesから削除、stackへアペンド
                    remains.remove();
                    stack.add(remain);
                }

            }



        }

        void repaint() {
            SurfaceHolder holder = getHolder();
            Canvas canvas = null;
            try {
                // lockCanvas returns null when the surface is not ready, and then this frame is
                // skipped.
                canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
		                }

                synchronized (holder) {
                    draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    // Each locked canvas is posted even if draw throws, so the surface is not left
                    // locked.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }


        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            // 定期的に処理を行う executorを作成
            // ここでは0.2秒周期で画面を更新する処理を仕込む
            this.executor = Executors.newSingleThreadScheduledExecutor();
            // Runs on a single background thread, while key and touch handlers change stack and
            // alives on the UI thread; each tick holds the view's lock, as they do.
            this.executor.scheduleAtFixedRate(
                    new Runnable() {
                        public void run() {
                            // The view's lock covers both move and draw, so a launch cannot change
                            // alives in the middle of either loop.
                            synchronized (GameBoardView.this) {
                            // エントリーに移動
                            for(Component component : alives){
                                component.move(frameCount);
                            }
                            // 再描画
                            repaint();
                            }

                            // フレームカウントを進める
                            frameCount++;
                        }
                    }, 200L, 200L, TimeUnit.MILLISECONDS);

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            // shutdown lets a running tick finish but starts no more; the next surfaceCreated
            // builds a new executor.
            this.executor.shutdown();
        }

    }


}
