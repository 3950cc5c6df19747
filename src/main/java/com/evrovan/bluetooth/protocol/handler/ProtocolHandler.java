/*
 * Chooses a command factory once, at construction, from a protocol type, then dispatches items.
 * handleMessage passes choice and input items to a new handler given this object, and sends every
 * other item's summary text through the ChannelRouter. setDispatcher must be called before any
 * plain item arrives.
 */
package com.evrovan.bluetooth.protocol.handler;

import android.content.Context;

import com.evrovan.bluetooth.factory.CommandFactory;
import com.evrovan.bluetooth.protocol.factory.CommandFactoryBase;
import com.evrovan.bluetooth.protocol.factory.OposCommandFactory;
import com.evrovan.bluetooth.factory.SubCommandFactory;
import com.evrovan.bluetooth.model.BaseItem;
import com.evrovan.bluetooth.protocol.model.ChoiceItem;
import com.evrovan.bluetooth.protocol.model.ChoiceItemHandler;
import com.evrovan.bluetooth.protocol.model.InputItem;
import com.evrovan.bluetooth.protocol.model.InputItemHandler;

public class ProtocolHandler {
	
	protected Context context=null;
	/**
	 * Remains null when the protocol type is not 0, 1 or 2.
	 */
	protected CommandFactoryBase protocol=null;
	
	private ChannelRouter dispatcher; 
	
	public ChannelRouter getDispatcher() {
		return dispatcher;
	}

	public void setDispatcher(ChannelRouter dispatcher) {
		this.dispatcher = dispatcher;
	}

	public ProtocolHandler(Context applicationContext,int protocolType) {
		
		this.context=applicationContext;
		selectProtocol(protocolType);
	}	
	
	/**
	 * 协议选择 0-SPP_AT,1-OPOS,2-SPP_AT_SUB
	 * @param protocolType
	 */
	private void selectProtocol(int protocolType){
		
		switch (protocolType) {
		
			case 0:
				
				protocol = new CommandFactory(context);
				
				break;
			case 1:

				protocol = new OposCommandFactory(context);
				
				break;
			case 2:
				
				protocol = new SubCommandFactory(context);
				
				break;

			default:
				break;
		}
	}
		
	/**
	 * A null item is ignored; each call creates a fresh handler for choice and input items.
	 */
	protected void handleMessage(BaseItem baseitem){
						
		if(baseitem!=null){
			
			if(baseitem instanceof ChoiceItem){
				
				new ChoiceItemHandler(context,this).handle((ChoiceItem)baseitem);
			}else if(baseitem instanceof InputItem){
				
				new InputItemHandler(context,this).handle(baseitem);
			}else{
			
				String msg=baseitem.getSummary();
			
				// Needs a dispatcher; without setDispatcher this call fails with a
				// NullPointerException.
				dispatcher.send(msg);				
			}
		}
	}
}
