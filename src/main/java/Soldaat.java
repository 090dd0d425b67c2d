import java.util.Random;

import sounds.SoundManager;

/**
 * A soldier on the board. Its stats come from the type code passed to the constructor, and the
 * board cells it stands on are kept in step with its position.
 */
public class Soldaat{
	
	private Random rand = new Random();
	ReadFile r = new ReadFile();
	private String shootSound;
	
	protected int[] positie;
	
	protected int maxHP;
	protected int HP;
	protected int maxAP;
	protected int AP;
	protected int schietKost;
	protected int accuratie;
	protected int accDrop;
	protected int schade;
	protected int knife;
	protected int healPower;
	protected int type;
	protected int APmove;
	protected int healKost;
	
	protected TypeSoldaten TypeSoldaten;
	protected String naam;
	protected String side;
	protected String richting;
	protected String sprite;
	
	private SoundManager healsound = new SoundManager("Heal");
	private SoundManager knifesound = new SoundManager("Knife1");
	private SoundManager shootsound;
	private SoundManager walksound = new SoundManager("walk1");
	private SoundManager powerupsound = new SoundManager("Powerup");

	/** 
	  * Constructor voor soldaat
	  * @param soldaat : waarde voor de soort soldaat
	  * @param plaats  : plaats voor de soldaat in het spelbord
	  * @param side    : GG of BG
	  */
	public Soldaat(int soldaat, int[] plaats, String side) {
		this.side=side;
		// The GG side faces right and every other side faces left. The facing is appended to the
		// sprite file name ("R" or "L") when the soldier is drawn.
		richting = side.equals("GG") ? "R" : "L";
		// naamPick removes the chosen name from the shared list, so two soldiers of one side never
		// get the same name.
		naam = naamPick(side);
		type = soldaat;
		positie = plaats;
		// Marks the starting cell as occupied (1) with an accuracy decrease of 50. move clears and
		// sets these same two values in pairs.
		Game.game.currentLevel.setWalkable(positie[0], positie[1],1);
		Game.game.currentLevel.setAccDecreas(positie[0], positie[1],50);
		
		// A type code outside 1-5 matches no case, so every stat stays 0 and the soldier starts
		// with 0 HP and 0 AP.
		switch (soldaat) {
		
		case 1:
			TypeSoldaten=TypeSoldaten.Medic;
			
			sprite = side+"Light";
			
			maxHP=100;
			accuratie=80;
			maxAP=100;
			schietKost=25;
			accDrop=2;
			schade=40;
			knife=75;
			healPower=75;
			healKost=30;
			
			APmove=5;
			
			shootSound = "GunShot1";
			break;
			
		case 2:
			TypeSoldaten=TypeSoldaten.Heavy;
			sprite = side+"Heavy";
			
			maxHP=150;
			accuratie=75;
			maxAP=75;
			schietKost=10;
			accDrop=3;
			schade=30;
			knife=50;
			healPower=30;
			healKost=50;
			
			APmove=5;
			
			shootSound = "MachineGun1";
			break;
		case 3: 
			TypeSoldaten=TypeSoldaten.Sniper;
			sprite = side+"Sniper";
			
			maxHP=75;
			accuratie=95;
			maxAP=75;
			schietKost=30;
			accDrop=1;
			schade=75;
			knife=75;
			healPower=30;
			healKost=30;
			
			APmove=5;
			
			shootSound = "Sniper1";
			break;
			
		case 4: 
			TypeSoldaten=TypeSoldaten.Spy;
			sprite= side+"Spy";
			
			maxHP=50;
			accuratie=80;
			maxAP=120;
			schietKost=40;
			accDrop=5;
			schade=30;
			knife=200;
			healPower=30;
			healKost=30;
			
			APmove=5;
			
			shootSound = "GunShot1";
			break;
			
		case 5:
			TypeSoldaten=TypeSoldaten.Tank;
			sprite = side+"Tank";
			
			maxHP=500;
			accuratie=100;
			maxAP=200;
			schietKost=75;
			accDrop=3;
			schade=100;
			knife=0;
			healPower=30;
			healKost=100;
			
			APmove=50;
			
			shootSound = "Tank1";
			break;
		}
		
		
		// This must come after the switch, because the maxima are only set there.
		HP=maxHP;
		AP=maxAP;
		
		System.out.println("welcome "+naam);
	}
	
	/**
	 * Voert een aanval (schieten, mes) of genezing uit op een doelsoldaat
	 * @param doel Doelsoldaat
	 * @param currentAttack Soort aanval
	 */
	public void attack(Soldaat doel, attacktypes currentAttack){
		int[] doelPositie = doel.getPositie();
		switch(currentAttack) {
			case Shoot:
				if (schietKost <= AP && !side.equals(doel.side)) {		
					// AP is spent before the roll, so a miss still costs schietKost.
					AP-=schietKost;
					// Hit chance is accuratie minus a drop that Calc.accDrop works out from both
					// positions. chance runs 0-99 and hits when it is <= ACC. So an ACC of 80 hits
					// on 81 of 100 rolls, an ACC of 99 or more always hits, and a negative ACC
					// never hits.
					int ACC	 = accuratie -Calc.accDrop(positie, doelPositie, accDrop);
					int chance = rand.nextInt(100);
					System.out.println("ACC = "+ACC);
					System.out.println("Chance = "+chance);
					shootsound = new SoundManager(shootSound);
					shootsound.run();
					if (chance <= ACC) {
						// The modifier lies in [1, 4/3). With schade 40 the damage is 40 to 53
						// after truncation.
						double schadeModifier = rand.nextDouble()/3+1;
						int totalSchade = (int)(schade*schadeModifier);	
						Game.game.knoppenPaneel.result.append("\n"+"Hit victim for "+totalSchade+" points of damage!");
						doel.getHurt(totalSchade);
					} else {
						Game.game.knoppenPaneel.result.append("\n"+"Attack missed...");
					}
				} else if (AP < schietKost) {
					Game.game.knoppenPaneel.result.append("\n"+"I'm too tired too shoot him...");
				} else {
					Game.game.knoppenPaneel.result.append("\n"+"Do you really want me to shoot my own men?");
				}
			break;
			case Knife:
				// A knife attack costs a fixed 50 AP, which is only spent when the target is
				// within a distance below 2.
				if (AP >= 50 && !side.equals(doel.side)) {
					if (Calc.afstand(positie, doelPositie) < 2) {
						doel.getHurt(knife);
						AP-=50;
						Game.game.knoppenPaneel.result.append("\n"+"Hurt victim with "+knife+" points of damage!");
						knifesound.run();
					} else {
						Game.game.knoppenPaneel.result.append("\n"+"Target too far for a knife attack...");
					}
				} else if (AP < 50) {
					Game.game.knoppenPaneel.result.append("\n"+"I'm too tired to attack...");
				} else {
					Game.game.knoppenPaneel.result.append("\n"+"Are you kidding me?");
				}
				break;
			case Heal:
				// Healing only works on your own side, and AP is deducted only after the heal
				// succeeds.
				if (AP >= healKost && side.equals(doel.side)) {
					if (Calc.afstand(getPositie(), doel.getPositie()) < 2) {
						doel.getHealed(healPower);
						Game.game.knoppenPaneel.result.append("\n"+"I restored "+doel.getNaam()+" for "+healPower+"HP");
						AP-=healKost;
						healsound.run();
					} else {
						Game.game.knoppenPaneel.result.append("\n"+"I can't reach that far!");
					}
				} else if (AP < healKost) {
					Game.game.knoppenPaneel.result.append("\n"+"I'm too tired to heal him...");
				} else {
					Game.game.knoppenPaneel.result.append("\n"+"Do you really want me to heal the enemy?");
				}
			break;
		}
	}
	
	/**
	 * Kijkt of ge een speler kunt laten bewegen naar een bepaalde richting.
	 * Deze zal de speler verwittigen onder het bord als hij zich niet kan verplaatsen naar Down, UP, RIGHT, LEFT
	 * @param MoveRichting1
	 * @return true als het vakje in die richting vrij is
	 */
	public Boolean movecheck(MoveRichting MoveRichting1){
		// A cell value of 0 means the cell is free. positie[0] is the row and positie[1] is the
		// column. Left and Right turn the soldier even when the move is blocked; Up and Down leave
		// the facing as it is.
		Boolean res = false;
		switch(MoveRichting1){
		case UP:
			if(Game.game.currentLevel.getWalkable(positie[0]-1, positie[1]) == 0)res=true;
			break;
		case Left:
			if (Game.game.currentLevel.getWalkable(positie[0],positie[1]-1)==0) res=true;
			richting = "L";
			break;
		case Right:
			if (Game.game.currentLevel.getWalkable(positie[0],positie[1]+1)==0)res=true;
			richting = "R";
			break;
		case Down:
			if(Game.game.currentLevel.getWalkable(positie[0]+1, positie[1]) == 0)res=true;
			break;		
		}		
		if (!res)Game.game.knoppenPaneel.result.append("\n"+"Cannot move to there sir!");
		return res;
	}
	
	/**
	 * Verplaats de speler naar een bepaalde richting: Up, Down, Left, Right
	 * @param MoveRichting1
	 */
	public void move(MoveRichting MoveRichting1){		
		// The old cell is cleared before the new one is marked, and positie is changed in place.
		// Anyone holding the array from getPositie therefore sees the new position.
		if(movecheck(MoveRichting1)){
		
			if (AP>=APmove){
				walksound.run();
				Game.game.currentLevel.setWalkable(positie[0], positie[1], 0);
				Game.game.currentLevel.setAccDecreas(positie[0], positie[1],0);
				AP-=APmove;
		
				switch(MoveRichting1){
					case UP:
						Game.game.currentLevel.setWalkable(positie[0]-1, positie[1], 1);
						Game.game.currentLevel.setAccDecreas(positie[0]-1, positie[1],50);
						positie[0]=positie[0]-1;
						break;
					case Left:
						Game.game.currentLevel.setWalkable(positie[0], positie[1]-1, 1);
						Game.game.currentLevel.setAccDecreas(positie[0], positie[1]-1,50);
						positie[1]=positie[1]-1;
						break;
					case Right:
						Game.game.currentLevel.setWalkable(positie[0], positie[1]+1, 1);
						Game.game.currentLevel.setAccDecreas(positie[0], positie[1]+1,50);
						positie[1]=positie[1]+1;
						break;
					case Down:
						Game.game.currentLevel.setWalkable(positie[0]+1, positie[1], 1);
						Game.game.currentLevel.setAccDecreas(positie[0]+1, positie[1],50);
						positie[0]=positie[0]+1;
						break;
				}
			}else{
				Game.game.knoppenPaneel.result.append("\n"+"I'm too tired sir!");
			}
			// The powerup and loempePoten checks run whenever movecheck passed, even when the
			// soldier was too tired to move.
			Game.game.currentLevel.powerupsControle(positie);
			Game.game.currentLevel.loempePotenControle(positie);
		}
	}
			
	
	/**
	 * Kiest een naam voor de soldaat
	 * @param side
	 * @return naam
	 */
	public String naamPick(String side){
		if(side.equals("GG")){
			// nextDouble is below 1, so the index lies in 0..size-1.
			int plaats = (int) (rand.nextDouble()*Game.game.GGNamen.size());
			String naam = Game.game.GGNamen.get(plaats);
			Game.game.GGNamen.remove(plaats);
			return naam;
		}else{
			int plaats = (int) (rand.nextDouble()*Game.game.BGNamen.size());
			String naam = Game.game.BGNamen.get(plaats);
			Game.game.BGNamen.remove(plaats);
			return naam;
		}
	}
	/**
	 * Reset de volledige AP van de soldaat
	 */
	public void resetAP(){
		AP = maxAP;
	}
	
	/**
	 * Haalt hit points af an de soldaat
	 * @param schade
	 */
	public void getHurt(int schade){
		HP-=schade;
		// The dead soldier is removed from the list of the team that is not currently playing, so
		// this assumes the attacker's team holds the turn.
		if (HP<=0) {
			int row = positie[0];
			int col = positie[1];
			if (Game.game.currentTeam == Game.game.GGlist) {
				Game.game.BGlist.remove(this);
			} else {
				Game.game.GGlist.remove(this);
			}
			Game.game.currentLevel.setWalkable(row,col,0);
			Game.game.currentLevel.setAccDecreas(row,col,0);
			Game.game.knoppenPaneel.result.append('\n'+naam+" died... lol (lots of love <3)");
			Game.hebbenweeenwinnaar(); 
			// Drops a powerup on the death cell, using this soldier's type code.
			Game.game.currentLevel.setpowerups(positie[0], positie[1], type);
			
		}
	}
	
	/**
	 * Geneest de soldaat met gegeven hit points.
	 * @param amount Aantal Levenspunten te herstellen
	 */
	public void getHealed(int amount) {
		HP+=amount;
		if (HP>maxHP){ 
			HP = maxHP;		
		}
	}
	
	/**
	 * Update de huidige soldaat met de waarden van een powerup
	 * @param HP				Extra HP
	 * @param AP				Extra AP
	 * @param maxAP				Extra maxAP
	 * @param schietkost		Vermindering schietkost
	 * @param accuratie			Extra accuratie
	 * @param accdrop			Vermindering accdrop
	 * @param schade			Extra schade
	 * @param knife				Extra messchade
	 * @param healPower			Extra healPower
	 * @param APmove			Vermindering APmove
	 */
	public void UpdateSoldaat (int HP, int AP, int maxAP, int schietkost, int accuratie, int accdrop, int schade, int knife, int healPower, int APmove) {
		
		// Every change is applied to Game.game.currentSoldaat rather than to this object. The
		// parameters are deltas.
		powerupsound.run();
		
		//eerst kijken of het AP niet boven het max komt
		if (Game.game.currentSoldaat.AP + AP > Game.game.currentSoldaat.maxAP + maxAP){
			
			Game.game.currentSoldaat.setMaxAP(Game.game.currentSoldaat.AP + AP);
			Game.game.currentSoldaat.setAP(Game.game.currentSoldaat.AP + AP);
			
		}else{
			Game.game.currentSoldaat.setAP(Game.game.currentSoldaat.AP+AP);
			Game.game.currentSoldaat.setMaxAP(Game.game.currentSoldaat.maxAP+maxAP);
		}
		
		//Hier moet eerst gekeken worden dat de accdrop niet onder 0 komt
		if ((Game.game.currentSoldaat.accDrop-accdrop)<0){
			Game.game.currentSoldaat.setAccDrop(0);
		}else{
			Game.game.currentSoldaat.setAccDrop(Game.game.currentSoldaat.accDrop-accdrop);
		}
		
		//als de HP boven de maxHP komt, wordt de maxHP mee verhoogd. Daarna pas de waarde toekennen aan de HP van de soldaat
		if (Game.game.currentSoldaat.HP + HP > Game.game.currentSoldaat.maxHP){
			Game.game.currentSoldaat.setMaxHP(Game.game.currentSoldaat.HP+HP);
			Game.game.currentSoldaat.setHP(Game.game.currentSoldaat.HP+HP);
						
		}else{
			Game.game.currentSoldaat.setHP(Game.game.currentSoldaat.HP+HP);
		}
		
		//Hier moet eerst gekeken worden dat het APmove niet onder 0 komt
		if ((Game.game.currentSoldaat.APmove-APmove)<0){
			Game.game.currentSoldaat.setAPmove(0);
		}else{
			Game.game.currentSoldaat.setAPmove(Game.game.currentSoldaat.APmove- APmove);
		}
		
		 
		Game.game.currentSoldaat.setSchietKost(Game.game.currentSoldaat.schietKost - schietkost);
		Game.game.currentSoldaat.setAccuratie(Game.game.currentSoldaat.accuratie + accuratie);
		Game.game.currentSoldaat.setSchade(Game.game.currentSoldaat.schade+ schade);
		Game.game.currentSoldaat.setKnife(Game.game.currentSoldaat.knife+ knife);
		Game.game.currentSoldaat.setHealPower(Game.game.currentSoldaat.healPower+healPower);
		
	}
	 /** 
	  * stringSpeler voor debugging functie
	  */
	public String posToString(){
		return "pos = ["+positie[0]+" , "+positie[1]+"]";
		
	}
	
	public int getAccDrop(){
		return accDrop;
	}
	
	public int getAccuratie(){
		return accuratie;
	}
	
	/**
	 * Returns the live array rather than a copy.
	 */
	public int[] getPositie(){
		return positie;
	}
	
	/**
	 * Opvragen naam soldaat
	 * @return Naam soldaat als String
	 */
	public String getNaam(){
		return naam;
	}

	public int getMaxHP() {
		return maxHP;
	}

	public void setMaxHP(int maxHP) {
		this.maxHP = maxHP;
	}

	public int getHP() {
		return HP;
	}

	public void setHP(int hP) {
		HP = hP;
	}

	public int getMaxAP() {
		return maxAP;
	}

	public void setMaxAP(int maxAP) {
		this.maxAP = maxAP;
	}

	public int getAP() {
		return AP;
	}

	public void setAP(int aP) {
		AP = aP;
	}

	public int getSchietKost() {
		return schietKost;
	}

	public void setSchietKost(int schietKost) {
		this.schietKost = schietKost;
	}

	public void setAPmove(int APmove) {
		this.APmove = APmove;
	}

	
	public int getSchade() {
		return schade;
	}

	public void setSchade(int schade) {
		this.schade = schade;
	}

	public int getKnife() {
		return knife;
	}

	public void setKnife(int knife) {
		this.knife = knife;
	}

	public int getHealPower() {
		return healPower;
	}

	public void setHealPower(int healPower) {
		this.healPower = healPower;
	}

	public Random getRand() {
		return rand;
	}

	public void setRand(Random rand) {
		this.rand = rand;
	}

	public String getSide() {
		return side;
	}

	public void setSide(String side) {
		this.side = side;
	}

	public String getRichting() {
		return richting;
	}

	public void setRichting(String richting) {
		this.richting = richting;
	}

	public String getSprite() {
		return sprite;
	}

	public void setSprite(String sprite) {
		this.sprite = sprite;
	}

	public void setPositie(int[] positie) {
		this.positie = positie;
	}
	
	public void setAccuratie(int accuratie) {
		this.accuratie = accuratie;
	}
	
	public void setAccDrop(int accDrop) {
		this.accDrop = accDrop;
	}

	public void setNaam(String naam) {
		this.naam = naam;
	}
	
	public int getAPmove() {
		return APmove;
	}
}
