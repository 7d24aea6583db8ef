/*
 * Mutable holder for one game's image, name, remark and player count, all strings, each with a
 * getter and a setter.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 娱乐区的一个游戏。
 */
public class GameEntity {

    private String gameImage;
    private String gameNname;
    private String gameRemark;
    /**
     * The player count stays text, so a value such as "120" is shown as given and must be parsed
     * before any arithmetic.
     */
    private String playerNum;

    public String getGameImage() {
        return gameImage;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    public String getGameNname() {
        return gameNname;
    }

    public void setGameNname(String gameNname) {
        this.gameNname = gameNname;
    }

    public String getGameRemark() {
        return gameRemark;
    }

    public void setGameRemark(String gameRemark) {
        this.gameRemark = gameRemark;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }
}
