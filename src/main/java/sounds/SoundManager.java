package sounds;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

public class SoundManager implements Runnable
{
	private String fileName;
	
	private boolean loopContinuously;
	private Clip clip;
	
	public SoundManager(String fileName, boolean loopContinuously)
	{
		this.fileName = fileName;
		
		this.loopContinuously = loopContinuously;
	}
	
	public SoundManager(String fileName)
	{
		this.fileName = fileName;
		
		loopContinuously = false;
	}
	
	@Override
	public void run()
	{
		try
		{
			// The file is looked up next to this class, with ".wav" appended.
			AudioInputStream as = AudioSystem.getAudioInputStream(this.getClass().getResource(fileName + ".wav"));
			
			// Each run opens a new Clip and overwrites the field, so stop only reaches the latest
			// one. A clip closes itself once it stops, which gives its line back.
			clip = AudioSystem.getClip();
	        clip.open(as);
	        as.close();
	        clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) e.getLine().close(); });
	        if(loopContinuously)
	        	 clip.loop(Clip.LOOP_CONTINUOUSLY);
	        clip.start();
		} catch(Exception e) {
			e.printStackTrace();
	        System.err.println("De requested music file " + fileName + " could not be found or loaded.");        
	    }
	}
	public void stop()
	{
		clip.stop();
	}	
}
