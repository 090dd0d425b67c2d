/*
 * Counts ticks of a Swing Timer that calls back into this listener. taanmaken creates the timer
 * and stores it, and setTijd sets the tick limit; both must happen before the timer is started
 * elsewhere. Each tick raises i. Five ticks before the limit, a warning is appended to the game's
 * result area. At the limit, the class plays a sound, pauses the button panel and stops the timer
 * through Reset.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import sounds.SoundManager;

public class TimerDemo implements ActionListener
{
	private SoundManager sound = new SoundManager("eindeTimed");
	int i=0;
	int tijd;
	Timer t;

	public boolean timed=false;
	public boolean spelen=false;
	public void setTimer(Timer t)
	{
		this.t=t;
	}
	public void taanmaken(int snelheid)
	{
		// snelheid is the delay in milliseconds between ticks, and the new timer is not started
		// here.
		Timer ta= new Timer(snelheid,this);
		setTimer(ta);
	}
	
	/**
	 * Timer opbouw
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		i++;
		//Testcode
		System.out.println(i);
		//TODO DIT IS KANS OP Errors als je toegang probeert te krijgen
		//tot componenten van het Game Object voordat het gemaakt is
		if(i==tijd)
		{//TIMER ALARM!!!!
			sound.run();
			Game.game.knoppenPaneel.TimerKnoppenpaneelPauze();
			Reset();
		}
		// With tijd at 30 the warning comes on tick 25; if tijd is 5 or less, no tick count
		// matches.
		if(i==(tijd-5))
		{
			Game.game.knoppenPaneel.result.append("\nNOG 5 SECONDEN IDIOOT");
		}	
	}
	public void Reset()
	{
		// Zeroing i lets a restarted timer count from one again.
		i=0;
		t.stop();
	}
	public int getI() {
		return i;
	}
	public void setI(int i) {
		this.i = i;
	}
	public int getTijd() {
		return tijd;
	}
	public void setTijd(int tijd) {
		this.tijd = tijd;
	}
	public Timer getT() {
		return t;
	}
	public void setT(Timer t) {
		this.t = t;
	}
	public Boolean getTimed() {
		return timed;
	}
	public void setTimed(Boolean timedmodus) {
		timed = timedmodus;
	}
	public boolean isSpelen() {
		return spelen;
	}
	public void setSpelen(boolean spelen) {
		this.spelen = spelen;
	}
	public void setTimed(boolean timed) {
		this.timed = timed;
	}
}
