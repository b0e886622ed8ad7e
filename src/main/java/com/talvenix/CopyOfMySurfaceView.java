/*
 * Shows a sprite that walks toward the last point the user touched, redrawing it about every 20 ms
 * on a surface. surfaceCreated centres the sprite and starts the timer through startnow, and
 * surfaceDestroyed shuts that timer down. A touch only moves the target (x2, y2); each timer tick
 * steps the sprite's position (x, y) toward it and calls draw. draw picks one of four bitmaps from
 * the direction of travel and a random choice, so the sprite flickers between two frames per
 * direction.
 */
package com.talvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CopyOfMySurfaceView extends SurfaceView implements SurfaceHolder.Callback{
	ArrayList<Component> stack = new ArrayList<Component>();
	/**
	 * Every entry here gets move(0) after each frame drawn by the timer.
	 */
	ArrayList<Component> alives = new ArrayList<Component>();
	private SurfaceHolder holder;
	private static Bitmap bitmapBass1;
	private static Bitmap bitmapBass2;
	private static Bitmap bitmapBass3;
	private static Bitmap bitmapBass4;
	// Shared between the UI thread (touches) and the timer thread.
	private volatile float x, y, beforex, beforey, x2, y2, r;
	/**
	 * Created anew by each startnow call and shut down in surfaceDestroyed.
	 */
	private ScheduledExecutorService worker;

	public CopyOfMySurfaceView(Context context) {
		super(context);
		init();
	}
	public CopyOfMySurfaceView(Context context, AttributeSet attrs){
		super(context,attrs);
		init();
	}
	public CopyOfMySurfaceView(Context context,AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		init();
	}
	public void init(){
		// The bitmaps are static and loaded here, so every constructor sets what draw() needs.
		bitmapBass1=BitmapFactory.decodeResource(getResources(),R.drawable.icon);
		bitmapBass2=BitmapFactory.decodeResource(getResources(),R.drawable.icon2);
		bitmapBass3=BitmapFactory.decodeResource(getResources(),R.drawable.icon3);
		bitmapBass4=BitmapFactory.decodeResource(getResources(),R.drawable.icon4);
		holder=getHolder();
		holder.setFormat(PixelFormat.RGBA_8888);
		holder.addCallback(this);
		setFocusable(true);
		requestFocus();
	}
	/**
	 * The target is set to the start point, so the sprite only jitters in place until the first
	 * touch.
	 */
	public void surfaceCreated(SurfaceHolder holder){
		x = getWidth() / 2;
		y = getHeight() / 2;
		x2=x;
		y2=y;
		draw();
		startnow();
	}
	/**
	 * Only ACTION_DOWN is handled: the touch point becomes the new target and a frame is drawn at
	 * once, while the timer does the walking.
	 */
	public boolean onTouchEvent(MotionEvent event){
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			x2=event.getX();
			y2=event.getY();
			beforex=x;
			beforey=y;
			draw();
			BitmapDrawable drawable = null;
			drawable = (BitmapDrawable) getResources()
				    .getDrawable(getResources().getIdentifier("icon", "drawable", 
				                                             "com.talvenix"));
		}
		return super.onTouchEvent(event);
	}
	public void surfaceChanged(SurfaceHolder holder, int format,int width,int height){
	}
	public void surfaceDestroyed(SurfaceHolder holder){
		// surfaceCreated starts a new timer next time.
		worker.shutdown();
	}
	/**
	 * The sprite is drawn with its top-left corner at (x, y) and at bitmapBass1's natural size,
	 * whichever bitmap is chosen.
	 */
	public void draw(){
        Canvas canvas = holder.lockCanvas();
        // lockCanvas returns null when there is no surface; the frame is skipped then.
        if(canvas == null) return;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int imgh=bitmapBass1.getHeight();
        int imgw=bitmapBass1.getWidth();
        Rect src=new Rect(0, 0, imgw, imgh);
        Rect dst=new Rect((int)x, (int)y, (int)(x+imgw), (int)(y+imgh));
        Bitmap temporary;
        // This branch is taken with probability about two thirds; x > x2 means the target is to
        // the left, which selects bitmap 1 or 2, otherwise 3 or 4.
        if(Math.random()*3>1){
        	if(x>x2)
        		temporary=bitmapBass1;
        	else
        		temporary=bitmapBass3;
        }else{
        	if(x>x2)
        		temporary=bitmapBass2;
        	else
        		temporary=bitmapBass4;
        }
        canvas.drawBitmap(temporary,src,dst,new Paint());
        holder.unlockCanvasAndPost(canvas);
	}
	public void startnow(){
        worker = 
                Executors.newSingleThreadScheduledExecutor();
        Runnable task = new Runnable() {
          public void run() {
           try {
            // Beyond 10 pixels, x steps 5 to 9 pixels, since (int)(random*5) is 0 to 4; for
            // example x=100 and x2=200 give a new x of 105 to 109.
            float defx=Math.abs(x-x2);
        	float defy=Math.abs(y-y2);
        	if(x<x2&&defx>10){
        		x+=(int)(Math.random()*5)+5;
        	}else if(x>x2&&defx>10){
        		x-=(int)(Math.random()*5)+5;
        	}else{
        		// Within range the coordinate drifts by less than one pixel either way, which
        		// keeps the idle sprite moving.
        		x+=(Math.random()*2)-1;
        	}
        	// y moves 2 to 3 pixels per tick while more than 5 pixels away, up or down the screen.
        	if(y<y2&&defy>5){
        		y+=(int)(Math.random()*2)+2;
        	}else if(y>y2&&defy>5){
        		y-=(int)(Math.random()*2)+2;
        	}else{
        		y+=(Math.random()*2)-1;
        	}
            draw();
            for(Component component:alives){
            	component.move(0);
            }
           } catch (RuntimeException e) {
            // An exception would cancel every later tick.
            e.printStackTrace();
           }
          }
        };
        
        // The first tick runs after 20 ms and later ticks every 20 ms, about 50 frames a second.
        worker.scheduleAtFixedRate(task, 20, 20, TimeUnit.MILLISECONDS);
	}
}
