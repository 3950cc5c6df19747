/*
 * Filters a stream of text pieces. Pieces between a "{" piece and a "}" piece are gathered, and
 * the gathered text is handed to the listener as a command. Any other piece is returned unchanged.
 * A brace counts only when the whole piece equals it.
 */
package com.evrovan.communal;

public class CommandParser
{
    private boolean idle = true;
    private String buffer = "";
    private CommandCallback listener;
    
    /**
     * 处理一段文本。<BR>
     * 位于 "{" 与 "}" 之间的内容被收集为指令并交给监听器，其余内容原样返回。<BR>
     */
    public String parse(String text)
    {
        if (text.equals("{"))
        {
            idle = false;
            text = "";
        }
        else if (text.equals("}"))
        {
            idle = true;
            if (listener != null)
            {
                try
                {
                    // For example, pieces "{", "/A/B", "}" give the buffer "/A/B", which splits
                    // into "", "A", "B" and calls onCommand("A","B"). A buffer with fewer than
                    // three parts throws; the exception is swallowed and no callback happens.
                    String[] parts = buffer.split("/");
                    listener.onCommand(parts[1], parts[2]);
                }
                catch (Exception e)
                {
                }
            }
            buffer = "";
            text = "";
        }
        else
        {
            if (!idle)
            {
                buffer += text;
                text = "";
            }
        }

        return text;
    }

    public void setListener(CommandCallback listener)
    {
        this.listener = listener;
    }
}
