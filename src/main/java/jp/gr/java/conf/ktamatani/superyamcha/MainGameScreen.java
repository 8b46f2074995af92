/*
 * Runs one screen of a bounce game: the player fires a ball from the bottom-left at a swinging
 * angle, and it rebounds off walls and blocks until it reaches the enemy at the bottom-right (win)
 * or its power runs out (lose). update() reads touch-ups and switches mGameState between open,
 * aiming, flying, win and lose, while present() draws each frame and also moves the ball, checks
 * collisions, decides the outcome and saves a new best score. resetState() and setBlock() prepare
 * each round, and the block fields use (0,0) to mean "no block". The best total is kept in
 * score.txt, read in the constructor and rewritten whenever it is beaten.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

public class MainGameScreen extends AbstractScreen {
	// 配置サイズ
	private final int ADMOB_HEIGHT    = 50;									// AdMobの表示設定(広告高さ)
	private final int SCORE_HEIGHT    = 100;								// スコア表示領域の高さ
	private final int SCREEN_HEIGHT    = 640;								// 元画像の高さ
	/**
	 * Touch y values are scaled by SCREEN_HEIGHT/GAME_HEIGHT in update so that touches line up
	 * with this 590-pixel game area.
	 */
	private final int GAME_HEIGHT      = SCREEN_HEIGHT-ADMOB_HEIGHT;   //590;	// ゲーム部の高さ
	private final int GAME_WIDTH       = 960;									// ゲーム部の幅
	private final int SOUKIDAN_WH     = 20;										// 操気弾のサイズ
	private final int BLOCK_L          = 120;									// ブロック(縦横)
	private final int BLOCK_S          = 40;									// ブロック(横縦)
	private final int YAMCHA_WIDTH    = 100;									// ヤムチャのサイズ
	private final int YAMCHA_HEIGHT   = 140;									// 
    private final int SAIBAI_WIDTH    = 100;									// サイバイマンのサイズ
	private final int SAIBAI_HEIGHT   = 140;									// 
	private final int ANGLE_WIDTH    = 70;										// 操気団ゲージ(仮)のサイズ
	private final int TITLE_WIDTH     = 300;									// タイトルのサイズ
	private final int TITLE_HEIGHT   = 140;									// 
	private final int WINLOSE_WIDTH  = 200;									// 勝ちまけのサイズ
	private final int WINLOSE_HEIGHT = 80;									// 
	private final int BUTTON_WH      = 100;									// ボタンのサイズ
	private final int SCAUTOR_WIDTH   = 480;									// スコア部の右側のサイズ
	private final int SCAUTOR_HEIGHT  = 80;									// 
	private final int FONT_SIZE         = 40;									// 文字の大きさ
	private final int HELP_FONT_SIZE     = 32;									// 文字の大きさ(ヘルプ)
	private final int HELP_FONT_SIZEMINI = 28;									// 文字の大きさ(ヘルプ)
	private final int HELP_MARGIN      = 8;									// 文字の余白
	private final int HELP_WIDTH       = 224;									// ヘルプ背景のサイズ
	private final int HELP_HEIGHT     = 100;									// 

	// サイズ,スピード関係基準値
	private final int SOUKI_SPEED = 10;  // 操気弾のスピード
	/**
	 * Each wall or block bounce takes one from this, so a round allows 30 bounces before it is
	 * lost.
	 */
	private final int SOUKI_POWER = 30;  // 操気弾のパワー

	// ゲーム関係状態
	private final int STATE_OPEN    = 0;	// 初期状態
	private final int STATE_SETSOUKI  = 1;	// 操気弾発射前
	private final int STATE_SOUKING   = 2;	// 操気弾発射後
	private final int STATE_WIN      = 3;	// サイバイマンに操気弾があたった
	private final int STATE_LOSE     = 4;	// 操気弾が無くなった

	/**
	 * Start position of the ball, just above the player sprite; resetState restores these same
	 * values.
	 */
	float mSoukiX    = 70;   // 操気弾X座標(左上)
	float mSoukiY    = 490;  // 操気弾Y座標(左上)
	float mSoukiAddX = 0;    // 操気弾Xの移動量
	float mSoukiAddY = 0;    // 操気弾Yの移動量 
	/**
	 * A block whose X and Y are both 0 is treated as absent by the collision checks and is never
	 * drawn, because the block counts decide drawing.
	 */
	int mBlockVX1 = 0;       // 縦ブロックX座標(左上)
	int mBlockVY1 = 0;       // 縦ブロックY座標(左上) 
	int mBlockVX2 = 0;       // 縦ブロックX座標(左上)
	int mBlockVY2 = 0;       // 縦ブロックY座標(左上)  
	int mBlockHX1 = 0;       // 横ブロックX座標(左上)
	int mBlockHY1 = 0;       // 横ブロックY座標(左上)
	int mBlockHX2 = 0;       // 横ブロックX座標(左上)
	int mBlockHY2 = 0;       // 横ブロックY座標(左上)  
	int mYamCnt = 0;         // 座って操気団アニメ用
	int mAnimCnt = 0;        // アニメ用カウンタ
	/**
	 * Degrees: -90 points straight up and 0 points right, since screen Y grows downward.
	 */
	int mAngle = -90;        // 操気団回転用
	int mAngleAdd = 1;       // 操気団回転用(回転方向)
	int mHitWaitCnt = 0;     // 操気弾が当たったときの処理用
	int mSoukiPower = SOUKI_POWER; // 操気団パワー
	/**
	 * Sum of leftover power over consecutive wins; a loss resets it to 0 when the next round
	 * starts.
	 */
	int mTotalPower = 0;     // 累計パワー
	boolean mSouki = false;  // 操気弾の有無
	boolean mYamToggle = true;		  // ヤムチャアニメ用
	boolean mAnimToggle = true;		  // スタート状態のアニメ用
	int mGameState = STATE_OPEN; // ゲーム状態  
	int mWinCnt = 0;         // 勝利数 
	int mVBlockNum = 0;      // 縦ブロックの数
	int mHBlockNum = 0;      // 横ブロックの数
	int mSaibaiPos = GAME_WIDTH-SAIBAI_WIDTH; // サイバイマンの位置
	// 初期状態は右端の位置(860)
	int mMaxpower = 0;  	   //最大パワー
	boolean mHelpFlag = false; // ヘルプフラグ
	boolean mSoundFlag = true; // サウンドフラグ

	public MainGameScreen(InterfaceGame game) {
		super(game);
		try{
			// 最大値(スコア)の取得
			InputStream input = mGame.getFileIO().readFile("score.txt");
			// If reading fails, the exception is only printed and mMaxpower stays 0.
			mMaxpower = Integer.valueOf(loadScoreFile(input));
			input.close();
		}catch (IOException e) {
			e.printStackTrace();
		}
		// 最初のブロックランダム作成
		setBlock(0, 0);
	}

	// ここで主に読み込みをする
	private String loadScoreFile(InputStream input) throws IOException {
		// 空のファイルの場合のみ0を返す	
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Reads the stream in 4000-byte chunks until read() returns 0 or -1, then decodes the
		// whole buffer as UTF-8.
		byte[] data = new byte[4000];
		int nbread;
		while ((nbread = input.read(data)) > 0)
			buffer.write(data, 0, nbread);

		// An empty file yields "0" so that Integer.valueOf in the constructor has a number to
		// parse.
		if (buffer.size()==0) return String.valueOf(0);
		return new String(buffer.toByteArray(), "UTF8");
	}

	@Override
	public void update(float deltaTime) {
		// Only touch-ups act, and each event's y is rescaled in place before testing. For example,
		// a raw y of 295 becomes 295*640/590 = 320.
		List<InterfaceInput.TouchEvent> touchEvents = mGame.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {			
			InterfaceInput.TouchEvent event = touchEvents.get(i);

			// ゲーム部の高さに合わせてYのみ補正する
			event.y = (event.y*SCREEN_HEIGHT)/GAME_HEIGHT;

			if(event.type == InterfaceInput.TouchEvent.TOUCH_UP) {
				// ヘルプが出ているときは全てタッチでヘルプを終了
				if (mHelpFlag==true) {
					// While help is shown, the first touch-up only closes it, and the return drops
					// any later events in this batch.
					mHelpFlag = !mHelpFlag;
					return;
				}					
				// ヘルプボタン
			 	if(inBounds(event, 0, 0, BUTTON_WH, BUTTON_WH)){
					mHelpFlag = !mHelpFlag;
				}
				// サウンドボタン
			 	if(inBounds(event,GAME_WIDTH-BUTTON_WH, 0, BUTTON_WH, BUTTON_WH)){
					mSoundFlag = !mSoundFlag;
					if (mSoundFlag==true) {
						Assets.bgm.play();				
					} else {
						Assets.bgm.stop();								
					}
				} else if (inBounds(event, 0, GAME_HEIGHT-YAMCHA_HEIGHT, YAMCHA_WIDTH, YAMCHA_HEIGHT) && (mGameState == STATE_SETSOUKI)) {
					// 操気団発射	
					mGameState = STATE_SOUKING;
					mSouki = true;
					// The velocity has magnitude SOUKI_SPEED in the aimed direction: at -90 it is
					// (0,-10), and at 0 it is (10,0).
					mSoukiAddX = (float)(SOUKI_SPEED*Math.cos((Math.PI/180)*mAngle));
					mSoukiAddY = (float)(SOUKI_SPEED*Math.sin((Math.PI/180)*mAngle));
					if (mSoundFlag==true) {
						Assets.soukidan.play(1.0f);				
					}
				} else if (inBounds(event, (GAME_WIDTH-BUTTON_WH)/2, 480, BUTTON_WH, BUTTON_WH) && (mGameState == STATE_OPEN)){
					// スタートボタン
					resetState();
				} else if (inBounds(event, (GAME_WIDTH-BUTTON_WH)/2, 480, BUTTON_WH, BUTTON_WH) && (mGameState==STATE_WIN || mGameState==STATE_LOSE)){
					// 次へボタン
					if (mGameState==STATE_LOSE) {
						// Only a loss clears the run totals. After a win, mWinCnt has already been
						// raised in present.
						mTotalPower = 0;
						mWinCnt = 0;						
					}
					resetState();
					
					// Difficulty rises every four wins. For example, mWinCnt 4 gives one vertical
					// block, and 16 or more gives two of each kind.
					if (mWinCnt > 15) {
						// 次へボタン(レベル5)
						setBlock(2, 2);
					} else if (mWinCnt > 11) {
						// 次へボタン(レベル4)
						setBlock(1, 2);
					} else if (mWinCnt > 7) {
						// 次へボタン(レベル3)
						setBlock(1, 1);
					} else if (mWinCnt > 3) {
						// 次へボタン(レベル2)
						setBlock(1, 0);
					} else {
						// 次へボタン(レベル1)
						setBlock(0, 0);
					}
				}
			}
		}
	}

	// ブロックの位置をランダムで設定する
	private void setBlock(int vnum, int hnum) {
		// Everything is zeroed first, so unused block slots keep the (0,0) "absent" value.
		mBlockVY1 = 0;
		mBlockVX1 = 0;
		mBlockVY2 = 0;
		mBlockVX2 = 0;
		mBlockHY1 = 0;
		mBlockHX1 = 0;
		mBlockHY2 = 0;
		mBlockHX2 = 0;
		mVBlockNum = vnum;
		mHBlockNum = hnum;
		
		Random r = new Random();
		// 縦ブロック・横ブロックとも最大2個
		if (vnum==1) {
			// 縦中央ブロック1
			mBlockVY1 = GAME_HEIGHT-YAMCHA_HEIGHT; //450 
			// The bottom vertical block sits at the player's height, y 450, and its x keeps clear
			// of the player at the left.
			mBlockVX1 = r.nextInt(650)+170; //170-819				
		} else if (vnum==2) {
			// 縦中央ブロック1
			mBlockVY1 = GAME_HEIGHT-YAMCHA_HEIGHT; //450 
			mBlockVX1 = r.nextInt(650)+170; //170-819				
			// 縦中央ブロック2
			mBlockVY2 = r.nextInt(230)+SCORE_HEIGHT; //100-329
			mBlockVX2 = r.nextInt(650)+170; //170-819
		}
		if (hnum==1) {
			// 横ブロック1
			mBlockHY1 = r.nextInt(310)+SCORE_HEIGHT; //100-409
			// The y ranges start at SCORE_HEIGHT, so no placed block can be at (0,0) and be
			// mistaken for an absent one.
			mBlockHX1 = r.nextInt(GAME_WIDTH-BLOCK_L); //0-839
		} else if (hnum==2) {
			// 横ブロック1
			mBlockHY1 = r.nextInt(310)+SCORE_HEIGHT; //100-409
			mBlockHX1 = r.nextInt(GAME_WIDTH-BLOCK_L); //0-839
			// 横ブロック2
			mBlockHY2 = r.nextInt(310)+SCORE_HEIGHT; //100-409
			mBlockHX2 = r.nextInt(GAME_WIDTH-BLOCK_L); //0-839
		}		
	}
	
	// 状態の初期化
	private void resetState() {
		// mWinCnt, mTotalPower, mAngleAdd and the animation counters are kept. Only the per-round
		// ball, state and enemy values are reset.
		mSoukiX = 70; 
		mSoukiY = 490;
		mSoukiAddX = 0;   
		mSoukiAddY = 0;  
		mSouki = false; 	
		mYamToggle = true;		
		mAnimToggle = true;	
		mGameState = STATE_SETSOUKI; 
		mHitWaitCnt = 0;
		mSoukiPower = SOUKI_POWER;	
		mSaibaiPos = GAME_WIDTH-SAIBAI_WIDTH;
		mAngle = -90;
	}
	
	//タッチ情報なのでImageで処理する場合は画像サイズと比較する必要あり
	private boolean inBounds(InterfaceInput.TouchEvent event, int x, int y, int width, int height) {
		// The bounds are strict on both ends, so the hit area is one pixel smaller than the
		// rectangle on each side. For the help button, only x and y from 1 to 98 count.
		if(event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		// 初期値の割り振り
		// 画像の座標は左上から
		int saibaiX = GAME_WIDTH-SAIBAI_WIDTH;
		int saibaiY = GAME_HEIGHT-SAIBAI_HEIGHT;
		
		InterfaceGraphics g = mGame.getGraphics();
		g.drawPixmap(Assets.background, 0, 0);
		g.drawPixmap(Assets.helpbutton, 0, 0);
		if (mSoundFlag==true) {
			g.drawPixmap(Assets.soundoff, GAME_WIDTH-BUTTON_WH, 0);								
		} else {
			g.drawPixmap(Assets.soundon, GAME_WIDTH-BUTTON_WH, 0);														
		}

		if (mGameState!=STATE_OPEN) {
			g.drawPixmap(Assets.power, 110, 5);
			// Power readouts are hidden on the title screen and shown in every other state.
			g.drawText(120, 57, ResourceString.power+mSoukiPower, FONT_SIZE, Color.YELLOW);
			g.drawPixmap(Assets.allpower, 360, 5);
			g.drawText(370, 57, ResourceString.allPower+mTotalPower, FONT_SIZE, Color.YELLOW);
		}
		// スコア部の境界線
		g.drawLine(0, SCORE_HEIGHT, GAME_WIDTH, SCORE_HEIGHT, Color.BLACK);

		// ぞれぞれの部位のアニメーション
		if (mAnimCnt++==10) {
			mAnimCnt = 0;
			mAnimToggle = !mAnimToggle;
		}
		// ゲーム制御
		if (mGameState == STATE_OPEN) {
			setOpenView(g);
		} else if (mSoukiX+SOUKIDAN_WH/2 >saibaiX && mSoukiY+SOUKIDAN_WH/2 > saibaiY) {
			// サイバイマンに当たった
			if (mGameState==STATE_SOUKING) {
				mWinCnt++;
				// 操気団の残エネルギーを加算
				mTotalPower = mTotalPower + mSoukiPower;
				if (mMaxpower < mTotalPower) {
					//スコアの更新
					mMaxpower = mTotalPower;
					// スコアの保存
					try {
						// The file is rewritten only when the running total beats the stored best.
						// A write failure is printed, and the in-memory best still updates.
						OutputStream output = mGame.getFileIO().writeFile("score.txt");
						String max = String.valueOf(mMaxpower);
						output.write(max.getBytes());
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}	
				if (mSoundFlag==true) {
					Assets.hit.play(1.0f);				
				}
			}
			// 開始文字表示処理
			setWinLoseView(g, true);
		} else if (mSoukiPower <= 0) {
			// パワーがなくなった
			// 開始文字表示処理
			setWinLoseView(g, false);
		} else { 
			// This branch also covers the aiming state, in which the velocity is zero and the ball
			// stays still.
			setGameView(g);
		}
	}
	
	private void setOpenView(InterfaceGraphics g) {
		// タイトル表示
		g.drawPixmap(Assets.superyamcha, (GAME_WIDTH-TITLE_WIDTH)/2, (GAME_HEIGHT-TITLE_HEIGHT)/2);
		// 最大値の表示
		g.drawPixmap(Assets.allpower, 240, 375);
		// 最大値(スコア)の表示
		g.drawText(250, 427, ResourceString.maxPower+mMaxpower, FONT_SIZE, Color.YELLOW);
		// 開始文字表示位置[中央下部]
		g.drawPixmap(Assets.startbutton, (GAME_WIDTH-BUTTON_WH)/2, 480);					
		// The finger hints blink with mAnimToggle and are hidden while help is open, so they do
		// not overlap the help overlay.
		if (mAnimToggle==true && mHelpFlag==false) {
			// 開始ボタンのタッチ表示
			g.drawPixmap(Assets.finger, BUTTON_WH, 0);
			g.drawPixmap(Assets.finger, (GAME_WIDTH-BUTTON_WH)/2+BUTTON_WH, 480);				
		}
		// ヘルプ(画面上部)
		if (mHelpFlag==true) {		
			g.drawPixmap(Assets.helpbackground, 5, 5);
			g.drawText(BUTTON_WH+HELP_MARGIN, BUTTON_WH-HELP_MARGIN, ResourceString.helpHelp, HELP_FONT_SIZE, Color.YELLOW);
			g.drawText(530, BUTTON_WH-HELP_MARGIN, ResourceString.helpSound, HELP_FONT_SIZE, Color.YELLOW);
			g.drawText(231, 457, ResourceString.helpMax, HELP_FONT_SIZE, Color.YELLOW);
			g.drawText(538, 572, ResourceString.helpStart, HELP_FONT_SIZE, Color.YELLOW);
			
			if (mAnimToggle==true) {
				// ヘルプボタンのタッチ表示	
				g.drawPixmap(Assets.helpright, 5, 5);
				g.drawPixmap(Assets.helpleft, 731, 5);
				g.drawPixmap(Assets.helpleft, 256, 365);
				// 開始ボタンのタッチ表示
				g.drawPixmap(Assets.helpright, (GAME_WIDTH-BUTTON_WH)/2, 480);				
			}
		}
	}
		
	
	/**
	 * Draws the player, ball and enemy, then moves the ball one step and resolves wall and block
	 * bounces. While not yet fired, it swings the aiming gauge instead.
	 */
	private void setGameView(InterfaceGraphics g) {
		// 初期値の割り振り
		// 画像の座標は左上から
		int saibaiX = GAME_WIDTH-SAIBAI_WIDTH;  // 860
		int saibaiY = GAME_HEIGHT-SAIBAI_HEIGHT; // 450

		// 表示処理
		// ヤムチャ画像描画
		if (mYamToggle==true) {
			g.drawPixmap(Assets.yamcha1, 0, saibaiY);
			// 操気弾の描画
			g.drawPixmap(Assets.dan1, mSoukiX, mSoukiY);
		} else {
			g.drawPixmap(Assets.yamcha2, 0, saibaiY);						
			// 操気弾の描画
			g.drawPixmap(Assets.dan2, mSoukiX, mSoukiY);
		}
		if (mAnimToggle==true) {
			g.drawPixmap(Assets.saibai1, saibaiX, saibaiY);			
		} else {
			g.drawPixmap(Assets.saibai2, saibaiX, saibaiY);						
		}
	
		// 操気弾移動処理
	    mSoukiX = mSoukiX +  mSoukiAddX;	
	    mSoukiY = mSoukiY +  mSoukiAddY;
	    // Horizontal bounce range is x 0 to 940. If both axes hit a wall in the same frame, both
	    // conditions run and two power points are lost.
	    if (mSoukiX <= 0 || mSoukiX >= (GAME_WIDTH-SOUKIDAN_WH)) {
			mSoukiAddX = -mSoukiAddX;
			if (mSoundFlag==true) {
				Assets.bound.play(1.0f);			
			}
			mSoukiPower--;	
	    }
	    // Vertical bounds are the score line at y 100 and 570 at the bottom, so the ball never
	    // enters the score strip.
	    if (mSoukiY <= SCORE_HEIGHT || mSoukiY >= (GAME_HEIGHT-SOUKIDAN_WH)) {
			mSoukiAddY = -mSoukiAddY;
			if (mSoundFlag==true) {
				Assets.bound.play(1.0f);			
			}
			mSoukiPower--;	
	    }	  
	    // ブロック描画
	    if (mVBlockNum==1) {
			g.drawPixmap(Assets.blockv, mBlockVX1, mBlockVY1);				    	
	    } else if (mVBlockNum==2) {
			g.drawPixmap(Assets.blockv, mBlockVX1, mBlockVY1);				    	
			g.drawPixmap(Assets.blockv, mBlockVX2, mBlockVY2);	    	
	    }
	    if (mHBlockNum==1) {
			g.drawPixmap(Assets.blockh, mBlockHX1, mBlockHY1);				    			    	
	    } else if (mHBlockNum==2) {
			g.drawPixmap(Assets.blockh, mBlockHX1, mBlockHY1);			    	
			g.drawPixmap(Assets.blockh, mBlockHX2, mBlockHY2);	    	
	    }
	    // ブロックとの当たり判定
	    // 縦
	    checkBlockVertical(mBlockVX1, mBlockVY1);
	    checkBlockVertical(mBlockVX2, mBlockVY2);
	    // 横
	    checkBlockHorizon(mBlockHX1, mBlockHY1);
	    checkBlockHorizon(mBlockHX2, mBlockHY2);
	    
		// 操気団の描画
	    if (mSouki == false) {
	    	// 角度の更新回数
	    	int speed = mWinCnt%4+1;
	    	if (mWinCnt >= 20) {
	    		//スピードは5を最大にする
	    		speed = 5;
	    	}
			// Reversal needs mAngle to equal ±90 exactly. This works because each speed 1 to 5
			// divides 180, and each round restarts at -90 with mWinCnt fixed until the next win.
			if (mAngle == 90) {
				mAngleAdd = -speed;
			}
			if (mAngle == -90) {
				mAngleAdd = speed;
			}
			mAngle +=mAngleAdd;
			// 操気団の描画処理(描画用)
			g.drawPixmapRotate(Assets.angle,100,490,mAngle,80,500);
	    } else {
	    	// アニメカウンタ更新
	    	if(mYamCnt++==10){
	    			mYamCnt = 0;
	    			mYamToggle = !mYamToggle;
	    	}	    	
	    }
	    // ヘルプ(画面上部)
		if (mHelpFlag==true) {		
			g.drawPixmap(Assets.helpbackground, 5, 5);
			g.drawText(10, 130, ResourceString.helpPower1, HELP_FONT_SIZEMINI, Color.YELLOW);
			g.drawText(10, 160, ResourceString.helpPower2, HELP_FONT_SIZEMINI, Color.YELLOW);
			g.drawText(10, 190, ResourceString.helpPower3, HELP_FONT_SIZEMINI, Color.YELLOW);
			g.drawText(480, 130, ResourceString.helpAllpower, HELP_FONT_SIZEMINI, Color.YELLOW);
			g.drawText(105, 490, ResourceString.helpYamcha1, HELP_FONT_SIZEMINI, Color.YELLOW);
			g.drawText(105, 520, ResourceString.helpYamcha2, HELP_FONT_SIZEMINI, Color.YELLOW);
			g.drawText(570, 490, ResourceString.helpSaibai1, HELP_FONT_SIZEMINI, Color.YELLOW);
			g.drawText(570, 520, ResourceString.helpSaibai2, HELP_FONT_SIZEMINI, Color.YELLOW);
			
			if (mAnimToggle==true) {
				// ヘルプボタンのタッチ表示	
				g.drawPixmap(Assets.helpright, 110, 5);
				g.drawPixmap(Assets.helpright, GAME_WIDTH/2, 5);
				// ヤムチャとサイバイマン
				g.drawPixmap(Assets.helpright, 5, saibaiY);
				g.drawPixmap(Assets.helpleft, 731, saibaiY);
			}
		}
	}

	/**
	 * Called every frame once the round is decided, and sets mGameState each time. mHitWaitCnt
	 * delays the result panel for about 200 frames while an animation plays.
	 */
	private void setWinLoseView(InterfaceGraphics g, boolean winFlag) {
		// 初期値の割り振り
		// 画像の座標は左上から
		int saibaiX = GAME_WIDTH-SAIBAI_WIDTH;  // 860
		int saibaiY = GAME_HEIGHT-SAIBAI_HEIGHT; // 450
		
		if (winFlag==true) {
			mGameState = STATE_WIN;
			// ヤムチャの勝ち画像描画
			g.drawPixmap(Assets.yamcha1, 0, saibaiY);
		} else {
			mGameState = STATE_LOSE;
		}

		// The next/start button is drawn only after the delay. update, however, accepts its
		// rectangle as soon as the state is WIN or LOSE.
		if (mHitWaitCnt++ > 200) {	
			// 最大パワーの表示	
			g.drawPixmap(Assets.allpower, 240, 375);
			// 最大値(スコア)の表示
			g.drawText(250, 427, ResourceString.maxPower+mMaxpower, FONT_SIZE, Color.YELLOW);
			if (winFlag==true) {
				g.drawPixmap(Assets.saibaiend, saibaiX, saibaiY);							
				g.drawPixmap(Assets.win, (GAME_WIDTH-WINLOSE_WIDTH)/2, (GAME_HEIGHT-WINLOSE_HEIGHT)/2);				
				// 次へ文字表示位置[中央下部]
				g.drawPixmap(Assets.nextbutton, (GAME_WIDTH-BUTTON_WH)/2, 480);	
				if (mAnimToggle==true && mHelpFlag==false) {
					// 次へボタンのタッチ表示
					g.drawPixmap(Assets.finger, (GAME_WIDTH-BUTTON_WH)/2+BUTTON_WH, 480);
				}
			} else {
				g.drawPixmap(Assets.lose, (GAME_WIDTH-WINLOSE_WIDTH)/2, (GAME_HEIGHT-WINLOSE_HEIGHT)/2);				
				// 開始文字表示位置[中央下部]
				g.drawPixmap(Assets.startbutton, (GAME_WIDTH-BUTTON_WH)/2, 480);					
				if (mAnimToggle==true && mHelpFlag==false) {
					// 開始ボタンのタッチ表示
					g.drawPixmap(Assets.finger, (GAME_WIDTH-BUTTON_WH)/2+BUTTON_WH, 480);				
				}
			}
		} else {
			// 爆発アニメーション
			if (winFlag==true) {
				if (mAnimToggle==true) {
					g.drawPixmap(Assets.bomb1, saibaiX, saibaiY);
				} else {
					g.drawPixmap(Assets.bomb2, saibaiX, saibaiY);
				}					
			} else {
				// On a loss, the enemy walks left 30 pixels a frame: 860, 830, ... 50, 20, -10.
				// The damage sound therefore plays on the 20 and -10 frames, and the explosion is
				// drawn at the player after that.
				if(mSaibaiPos >  0) {
					mSaibaiPos -= 30;
					g.drawPixmap(Assets.saibai1, mSaibaiPos, saibaiY);
					// ヤムチャの負け画像描画
					g.drawPixmap(Assets.yamcha1, 0, saibaiY);
					if (mSaibaiPos < 30) {
						if (mSoundFlag==true) {
							Assets.damage.play(1.0f);			
						}
					}
				} else {
					if (mAnimToggle==true) {
						g.drawPixmap(Assets.bomb1, 0, saibaiY);
					} else {
						g.drawPixmap(Assets.bomb2, 0, saibaiY);
					}					
				}
			}
		}			

		// ヘルプ(画面上部)
		if (mHelpFlag==true) {		
			g.drawPixmap(Assets.helpbackground, 5, 5);
			if (winFlag==true) {
				g.drawText(538, 572, ResourceString.helpNext, HELP_FONT_SIZE, Color.YELLOW);
			} else {
				g.drawText(538, 572, ResourceString.helpStart, HELP_FONT_SIZE, Color.YELLOW);
			}		

			// 開始ボタンのタッチ表示
			if (mAnimToggle==true) {
				g.drawPixmap(Assets.helpright, (GAME_WIDTH-BUTTON_WH)/2, 480);				
			}
		}		
	}

	// 横方向ブロックとのチェック
	private void checkBlockHorizon(int blockX, int blockY) {
		// Horizontal block: 120 wide (BLOCK_L) and 40 tall (BLOCK_S). The else-if chain allows at
		// most one bounce, and one lost power point, per block per frame.
		boolean boundFlag = false;
		if (blockX == 0 && blockY == 0) {
			// 処理を飛ばす	
			return;
		}
	    // 左向きに移動中、ブロック右側との当たり判定
	    if (mSoukiAddX < 0 
	    	&& mSoukiX <= (blockX+(BLOCK_L))
	    	&& mSoukiX >= (blockX+(BLOCK_L/2))
		    && (mSoukiY+SOUKIDAN_WH/2) >= blockY
		    && (mSoukiY+SOUKIDAN_WH/2) <= (blockY+BLOCK_S)) {
			mSoukiAddX = -mSoukiAddX;
			boundFlag = true;
	    } else if (mSoukiAddX > 0 
	    	&& (mSoukiX+SOUKIDAN_WH) >= blockX
		    && (mSoukiX+SOUKIDAN_WH) <= (blockX+(BLOCK_L/2))
	    	&& (mSoukiY+SOUKIDAN_WH/2) >= blockY
	    	&& (mSoukiY+SOUKIDAN_WH/2) <= (blockY+BLOCK_S)) {
	    	// 右向きに移動中、ブロック左側との当たり判定
			mSoukiAddX = -mSoukiAddX;
			boundFlag = true;
	    } else if (mSoukiAddY < 0 
	    	&& mSoukiY <= (blockY+BLOCK_S)
	    	&& mSoukiY >= (blockY+SOUKIDAN_WH)
	    	&& (mSoukiX+SOUKIDAN_WH/2) >= blockX
	    	&& (mSoukiX+SOUKIDAN_WH/2) <= (blockX+BLOCK_L)) {
	    	// 上向きに移動中、ブロック下側との当たり判定
			mSoukiAddY = -mSoukiAddY;
			boundFlag = true;
	    } else if (mSoukiAddY > 0 
	    	&& (mSoukiY+SOUKIDAN_WH) >= blockY
	    	&& (mSoukiY+SOUKIDAN_WH) <= (blockY+SOUKIDAN_WH)
	    	&& (mSoukiX+SOUKIDAN_WH/2) >= blockX
		    && (mSoukiX+SOUKIDAN_WH/2) <= (blockX+BLOCK_L)) {
	    	// 下向きに移動中、ブロック上側との当たり判定
			mSoukiAddY = -mSoukiAddY;
			boundFlag = true;	    	
	    }
	    // どこかに当たっていたら音を鳴らす
	    if (boundFlag==true) {
			if (mSoundFlag==true) {
				Assets.bound.play(1.0f);			
			}
			mSoukiPower--;	    	
	    }
	}

	// 縦方向ブロックとのチェック
	private void checkBlockVertical(int blockX, int blockY) {
		// Vertical block: 40 wide and 120 tall. The tests mirror checkBlockHorizon, with
		// half-widths of 20 and 60.
		boolean boundFlag = false;
		if (blockX == 0 && blockY == 0) {
			// 処理を飛ばす
			return;
		}
	    // 左向きに移動中、ブロック右側との当たり判定
	    if (mSoukiAddX < 0 
	    	&& mSoukiX <= (blockX+(BLOCK_S))
	    	&& mSoukiX >= (blockX+(BLOCK_S/2))
		    && (mSoukiY+SOUKIDAN_WH/2) >= blockY
		    && (mSoukiY+SOUKIDAN_WH/2) <= (blockY+BLOCK_L)) {
			mSoukiAddX = -mSoukiAddX;
			boundFlag = true;
	    } else if (mSoukiAddX > 0 
	    	&& (mSoukiX+SOUKIDAN_WH) >= blockX
		    && (mSoukiX+SOUKIDAN_WH) <= (blockX+(BLOCK_S/2))
	    	&& (mSoukiY+SOUKIDAN_WH/2) >= blockY
	    	&& (mSoukiY+SOUKIDAN_WH/2) <= (blockY+BLOCK_L)) {
	    	// 右向きに移動中、ブロック左側との当たり判定
			mSoukiAddX = -mSoukiAddX;
			boundFlag = true;
	    } else if (mSoukiAddY < 0 
	    	&& mSoukiY <= (blockY+BLOCK_L)
	    	&& mSoukiY >= (blockY+(BLOCK_L/2))
	    	&& (mSoukiX+SOUKIDAN_WH/2) >= blockX
	    	&& (mSoukiX+SOUKIDAN_WH/2) <= (blockX+BLOCK_S)) {
	    	// 上向きに移動中、ブロック下側との当たり判定
			mSoukiAddY = -mSoukiAddY;
			boundFlag = true;
	    } else if (mSoukiAddY > 0 
	    	&& (mSoukiY+SOUKIDAN_WH) >= blockY
	    	&& (mSoukiY+SOUKIDAN_WH) <=  (blockY+(BLOCK_L/2))
	    	&& (mSoukiX+SOUKIDAN_WH/2) >= blockX
		    && (mSoukiX+SOUKIDAN_WH/2) <= (blockX+BLOCK_S)) {
	    	// 下向きに移動中、ブロック上側との当たり判定
			mSoukiAddY = -mSoukiAddY;
			boundFlag = true;	    	
	    } 
	    // どこかに当たっていたら音を鳴らす
	    if (boundFlag==true) {
			if (mSoundFlag==true) {
				Assets.bound.play(1.0f);			
			}
			mSoukiPower--;	    	
	    }
	}

	@Override
	public void pause() {
		Assets.bgm.pause();
	}

	@Override
	public void resume() {
		// Music restarts only if sound is on, but looping is set either way for later play() calls
		// from the sound button.
		if (mSoundFlag==true) {
			Assets.bgm.play();			
		}
		Assets.bgm.setLooping(true);
	}

	@Override
	public void dispose() {
		// Releases the music and all four effect sounds that this screen plays.
		Assets.bgm.dispose();
		Assets.soukidan.dispose();
		Assets.bound.dispose();
		Assets.hit.dispose();
		Assets.damage.dispose();
	}
}
